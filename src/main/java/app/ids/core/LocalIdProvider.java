/*
 * Builds the identifier map once per process under the class lock, then getIds serves filtered
 * copies of it by type. init must run before getIds; otherwise getIds returns an empty map.
 */
package app.ids.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

/**
 * Identifiers made on the device itself. The DUID is derived from the device's Android id, so it
 * is the same for every app; the GUID and the app-scoped ids are random and kept in preferences.
 */
public class LocalIdProvider {
    public static boolean initialized;
    public static boolean primaryReady;
    public static boolean secondaryReady;

    private static final HashMap<String, String> ids = new HashMap<>();

    /**
     * Later calls return at once, so passing a second context changes nothing.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("local_ids", Context.MODE_PRIVATE);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without an Android id no DUID is made and primaryReady stays false; the other ids are
        // made either way.
        if (androidId != null && !androidId.isEmpty()) {
            // nameUUIDFromBytes gives a name-based MD5 UUID, so the same Android id always yields
            // the same DUID.
            ids.put("DUID", UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString());
            primaryReady = true;
        }
        ids.put("GUID", stored(sp, "GUID"));
        ids.put("OUID", stored(sp, "OUID"));
        ids.put("AUID", stored(sp, "AUID"));
        // OUID_STATUS is set to a fixed value and is never written to preferences.
        ids.put("OUID_STATUS", "TRUE");
        secondaryReady = true;
        initialized = true;
    }

    private static String stored(SharedPreferences sp, String key) {
        // On first use a random UUID is created and saved; apply writes in the background, and
        // later inits read the value back.
        String value = sp.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            sp.edit().putString(key, value).apply();
        }
        return value;
    }

    public static synchronized HashMap<String, String> getIds(int idsType) {
        // Makes a fresh map on each call, holding only the keys of that type that have a value.
        HashMap<String, String> map = new HashMap<>();
        for (String key : IdsConfig.getKeys(idsType)) {
            if (ids.get(key) != null) {
                map.put(key, ids.get(key));
            }
        }
        return map;
    }
}
