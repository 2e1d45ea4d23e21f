/*
 * Returns identifier values by type and key, read from LocalIdProvider or, in remote mode, from
 * the OuidCache singleton once IdsConfig confirms the type's status. The static flags and context
 * are shared state that must be set before any lookup. Until initialized is true, lookups return
 * an empty string and isEnabled returns false.
 */
package app.ids;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import app.ids.core.IdsConfig;
import app.ids.core.LocalIdProvider;

public class IdHelper {

    public static boolean initialized;
    public static boolean remoteMode;
    public static boolean remoteReady;
    public static Context context;

    /**
     * ids 获取统一方法
     *
     * @param idsType ids 类型
     * @param idsKey  要获取的字段名
     * @return 字段值，不存在时为空字符串
     */
    public static String getValue(int idsType, String idsKey) {
        if (!initialized) {
            Log.e("IDHelper", "1001");
            return "";
        }

        HashMap<String, String> map;
        if (remoteMode) {
            // A remote lookup returns an empty string unless remoteReady is set and the caller is
            // off the main thread.
            if (!isRemoteReady()) return "";
            // May throw a RuntimeException whose message is the status code from
            // IdsConfig.checkStatus.
            map = fetchMap(idsType);
        } else {
            map = LocalIdProvider.getIds(idsType);
        }

        String result = "";
        if (map.get(idsKey) != null) {
            result = map.get(idsKey);
        }
        return result;
    }

    public static HashMap<String, String> fetchMap(int idsType) {
        int defaultResult = IdsConfig.checkStatus(idsType);
        if (defaultResult != IdsConfig.STATUS_OK) {// 10000 表示正常状态，否则抛出状态码
            throw new RuntimeException("" + defaultResult);
        }

        List<String> idsKeys = IdsConfig.getKeys(idsType);
        OuidCache ouidCache = OuidCache.Holder.INSTANCE;
        // Uses the static context field, so that field must be assigned before any remote lookup.
        return ouidCache.getIds(context, idsKeys);
    }

    public static boolean isRemoteReady() {
        if (!remoteReady) {
            Log.e("IDHelper", "1002");
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e("IDHelper", "1003");
            return false;
        }
        return true;
    }

    public static boolean isEnabled() {
        if (!initialized) {
            Log.e("IDHelper", "1001");
            return false;
        }

        if (remoteMode) {
            // Remote mode reports remoteReady alone, without the main-thread check that
            // isRemoteReady applies.
            return remoteReady;
        }

        if (!LocalIdProvider.initialized) {
            // This only logs; the result still comes from the provider's two ready flags.
            Log.e("IDHelper", "1001");
        }

        return LocalIdProvider.primaryReady || LocalIdProvider.secondaryReady;
    }

}
