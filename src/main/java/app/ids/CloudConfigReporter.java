/*
 * Fills the identifier cache from ids made on the device. It initializes LocalIdProvider, merges
 * the app and device maps, and stores each requested key that has a value, with an expiry taken
 * from IdsConfig.
 */
package app.ids;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.ids.core.CachedValue;
import app.ids.core.IdsConfig;
import app.ids.core.LocalIdProvider;

/**
 * Fetches the identifiers OuidCache lacks and stores them in its cache. They come from the ids
 * made on the device (LocalIdProvider); keys it does not know stay uncached.
 */
public class CloudConfigReporter {
    public static class Holder {
        public static final CloudConfigReporter INSTANCE = new CloudConfigReporter();
    }

    public void fetch(Context context, List<String> keys, boolean isCloudConfig) {
        LocalIdProvider.init(context);
        Map<String, String> local = LocalIdProvider.getIds(IdsConfig.TYPE_APP);
        local.putAll(LocalIdProvider.getIds(IdsConfig.TYPE_DEVICE));
        for (String key : keys) {
            String value = local.get(key);
            // A requested key with no local value is skipped and stays uncached. Expiry for OUID
            // is now plus one day; for GUID it is now plus seven days.
            if (value != null) {
                OuidCache.Holder.INSTANCE.cache.put(key,
                        new CachedValue(value, System.currentTimeMillis() + IdsConfig.getExpireDuration(key)));
            }
        }
    }
}
