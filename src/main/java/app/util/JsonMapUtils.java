package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a bean into a flat map of its JSON fields, each value as text.
 */
public class JsonMapUtils {

    /**
     * Fields that are null are left out; a nested value is kept as its JSON text.
     */
    public static Map<String, String> toMap(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        JsonObject json = new Gson().toJsonTree(object).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (!value.isJsonNull()) {
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }
}
