package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;

/**
 * The statistics SDK's upload host (its own JSON, no envelope): the strategy config, the stored records of a data type,
 * and the balance counts. Each uploaded record becomes one row of "statistics".
 */
final class Statistics {
    private Statistics() {}

    static void install() {
        post("statistics/config", r -> json(db.rows("statisticsConfig").isEmpty() ? new JsonObject() : db.rows("statisticsConfig").get(0)));
        post("statistics/upload", r -> {
            JsonObject in = r.body();
            for (JsonElement record : in.getAsJsonArray("records")) {
                String text = record.getAsString();
                db.add("statistics", obj("dataType", num(in, "dataType"), "realTime", in.get("realTime").getAsBoolean(),
                        "record", text.trim().startsWith("{") ? JsonParser.parseString(text) : record));
            }
            return json(new JsonObject());
        });
        post("statistics/balance", r -> {
            db.add("statisticsBalance", r.body().deepCopy());
            return json(new JsonObject());
        });
    }

    static Raw json(JsonObject body) {
        return new Raw(200, "application/json;charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
