/*
 * Looks up ids in two passes. The first pass collects keys that are absent or expired, one fetch
 * call covers them all, and the second pass reads the cache again. Subclasses decide how fetch
 * fills the cache field.
 */
package app.ids.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ids.core.CachedValue;

/**
 * Serves identifiers from a cache; keys missing or expired are handed to fetch, which fills the
 * cache.
 */
public abstract class BaseIdsCache {
    public final Map<String, CachedValue> cache = new ConcurrentHashMap<>();

    /**
     * Must put its entries into cache before returning, because getIds reads them right
     * afterwards.
     */
    public abstract void fetch(Context context, List<String> keys, boolean isCloudConfig);

    public HashMap<String, String> getIds(Context context, List<String> keys) {
        List<String> missing = new ArrayList<>();
        for (String key : keys) {
            CachedValue cached = cache.get(key);
            if (cached == null || cached.isExpired()) {
                missing.add(key);
            }
        }
        if (!missing.isEmpty()) {
            fetch(context, missing, false);
        }
        HashMap<String, String> result = new HashMap<>();
        // An expired entry that fetch left in place is still returned. Keys fetch could not supply
        // are left out, and an empty key list gives an empty map without any fetch.
        for (String key : keys) {
            CachedValue cached = cache.get(key);
            if (cached != null) {
                result.put(key, cached.value);
            }
        }
        return result;
    }
}
