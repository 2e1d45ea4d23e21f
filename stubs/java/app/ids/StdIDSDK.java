package app.ids;

import android.content.Context;

import app.ids.core.IdsConfig;
import app.ids.core.LocalIdProvider;

/**
 * Stand-in for the OpenID SDK's standard entry (the maker's OpenID SDK, not to be had here). It
 * serves the identifiers through the app's own IdHelper, from the ids made on the device.
 */
public class StdIDSDK {
    public static void init(Context context) {
        IdHelper.context = context.getApplicationContext();
        LocalIdProvider.init(IdHelper.context);
        IdHelper.initialized = true;
    }

    public static boolean isSupported() {
        return IdHelper.isEnabled();
    }

    public static IdInfo getIds(Context context, int flags) {
        String duid = (flags & IdInfo.FLAG_DUID) != 0 ? IdHelper.getValue(IdsConfig.TYPE_DEVICE, "DUID") : null;
        String guid = (flags & IdInfo.FLAG_GUID) != 0 ? IdHelper.getValue(IdsConfig.TYPE_DEVICE, "GUID") : null;
        String ouid = (flags & IdInfo.FLAG_OUID) != 0 ? IdHelper.getValue(IdsConfig.TYPE_APP, "OUID") : null;
        return new IdInfo(duid, guid, ouid);
    }
}
