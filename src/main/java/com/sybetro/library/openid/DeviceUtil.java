/*
 * Produces a device identifier, cached in a static field and persisted in a file beside the app's
 * files directory. getDeviceID returns the cached value, then the stored file text; only when both
 * are empty does getID pick a source in order: OAID, Android ID, then a random UUID. The chosen
 * value goes through Utils.md5 into the cache and is handed to fromUUID, which stores it only if
 * the file is still empty. Calls to getDeviceID are serialized on the class lock.
 */
package com.sybetro.library.openid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.sybetro.library.common.Utils;
import com.sybetro.library.common.log.Logs;
import com.sybetro.library.oaid.DeviceID;
import com.sybetro.library.oaid.IDeviceId;
import com.sybetro.library.oaid.IOAIDGetter;

import java.io.File;

public class DeviceUtil {

    /**
     * Process-wide cache; once non-empty, getDeviceID returns it without touching the file or any
     * other source.
     */
    private static String deviceId;

    /**
     * Returns "" when the lookup throws, and null when the setting is absent; callers test with
     * TextUtils.isEmpty, so both count as missing.
     */
    private static String fromAndroidId(Context context) {
        String device_id = "";
        try {
            device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device_id;
    }

    /**
     * Blocks the calling thread for up to one second waiting for the callback; the result stays
     * null on error, on timeout, or when the device reports no OAID support.
     */
    private static String fromOAID(Context context) {
        IDeviceId deviceId = DeviceID.with(context);
        if (!deviceId.supportOAID()) {
            return null;
        }
        // A one-element array lets the anonymous callback hand back the value and also serves as
        // the monitor for wait and notify.
        String[] result = {null};
        deviceId.doGet(new IOAIDGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                result[0] = oaid;
                synchronized (result) {
                    result.notify();
                }
            }

            @Override
            public void onOAIDGetError(Exception error) {
                synchronized (result) {
                    result.notify();
                }
            }
        });
        // wait at most one second for the asynchronous result
        synchronized (result) {
            try {
                result.wait(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result[0];
    }

    /**
     * Read-or-initialize: returns the file's text when non-empty, otherwise writes default_uuid
     * and returns it. With default "" and no stored text, it returns "", which getDeviceID treats
     * as no stored ID. Any exception, such as a null parent directory, yields null.
     */
    private static String fromUUID(Context context,String default_uuid) {
        try {
            File file = new File(context.getFilesDir().getParentFile().getAbsolutePath() + "/4ab0e063e5caa338.tmp");
            String text = Utils.readFileText(file);
            if (!TextUtils.isEmpty(text)) {
                return text;
            } else {
                Utils.writeFileText(file, default_uuid);
                return default_uuid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static synchronized String getDeviceID(Context context) {
        if (context == null) {
            return null;
        }
        try {
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // Passing "" means a missing stored ID gives an empty result rather than inventing
            // one.
            deviceId = fromUUID(context,"");
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            } else {
                String uuid = getID(context);
                if(!TextUtils.isEmpty(uuid)) {
                    // The hash is only persisted if the file is still empty, because fromUUID
                    // returns existing text unchanged and skips the write.
                    deviceId = Utils.md5(uuid);
                    fromUUID(context, deviceId);
                }
            }
        } catch (NoClassDefFoundError e) {
            Logs.ERROR.log("Not impl Slp-OPENID");
            return null;
        }
        return deviceId;
    }

    private static String getID(Context context){
        if (context == null) {
            return null;
        }
        String oaid = null;
        try {
            oaid = fromOAID(context);
        } catch (Throwable e) {
            Log.e("device", "not found openid lib");
        }
        if(!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        String androidId = fromAndroidId(context);
        if(!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // Last resort: the random UUID is written to the same file, unless the file already holds
        // text, in which case that text is returned instead.
        String UUID = fromUUID(context,java.util.UUID.randomUUID().toString());
        if(!TextUtils.isEmpty(UUID)) {
            return UUID;
        }
        return null;
    }

}
