/*
 * Caches OUID identifier fields. fetch stores default values for whichever of the OUID and
 * OUID_STATUS fields a caller asks for and removes them from the request list. It then hands the
 * remaining names to CloudConfigReporter.
 */
package app.ids;

import android.content.Context;

import java.util.List;

import app.ids.cache.BaseIdsCache;
import app.ids.core.CachedValue;
import app.ids.core.IdsConfig;

public class OuidCache extends BaseIdsCache {
    public static class Holder {
        /**
         * Created when Holder is first loaded, which the JVM does lazily and only once.
         */
        public static final OuidCache INSTANCE = new OuidCache();
    }

    @Override
    public void fetch(Context context, List<String> ouids, boolean isCloudConfig) {
        putDefault(ouids, "OUID", "");
        putDefault(ouids, "OUID_STATUS", "FALSE");
        CloudConfigReporter.Holder.INSTANCE.fetch(context, ouids, isCloudConfig);
    }

    // 缓存默认值并从待请求列表中移除该字段
    public final void putDefault(List<String> ouids, String field, String value) {
        // Mutates the caller's list. The expiry stored is the current time in milliseconds plus
        // IdsConfig.getExpireDuration(field).
        if (ouids.contains(field)) {
            cache.put(field, new CachedValue(value, System.currentTimeMillis() + IdsConfig.getExpireDuration(field)));
            ouids.remove(field);
        }
    }
}
