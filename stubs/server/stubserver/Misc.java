package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** File uploads and downloads, messages and push registration, tracking, the upgrade check, and the H5 pages the WebViews open. */
final class Misc {
    private Misc() {}

    static final class Part {
        final String name; final byte[] data; final boolean named;
        Part(String name, byte[] data, boolean named) { this.name = name; this.data = data; this.named = named; }
    }

    /** The uploaded file of a multipart body: the field "file", else the first field that carries a file name. */
    static Part file(StubServer.Req r) {
        Map<String, Part> p = parts(r);
        return p.containsKey("file") ? p.get("file") : p.values().stream().filter(x -> x.named).findFirst().orElse(null);
    }

    /** The fields of a multipart/form-data body, by field name (file name kept for files). */
    static Map<String, Part> parts(StubServer.Req r) {
        Map<String, Part> out = new HashMap<>();
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return out;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            boolean named = file.find();
            if (name.find()) out.put(name.group(1), new Part(named ? file.group(1) : name.group(1), data.getBytes(StandardCharsets.ISO_8859_1), named));
        }
        return out;
    }

    /** Issues one upload URL per file name; the app then PUTs each file there. */
    static List<JsonObject> uploadUrls(StubServer.Req r) {
        r.user();
        List<JsonObject> l = new ArrayList<>();
        for (var e : arrayAt(r.body(), "args")) {
            String name = e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "fileName");
            String key = db.nextId() + "-" + String.valueOf(name).replaceAll("[^A-Za-z0-9._-]", "_");
            db.add("uploads", obj("key", key, "fileName", name, "uid", r.uid()));
            l.add(obj("id", num(db.find("uploads", "key", key), "id"), "key", key, "fileName", name, "name", name, "url", base + "upload/" + key));
        }
        return l;
    }

    static List<JsonObject> messages(long uid, String classification) {
        List<JsonObject> l = filter(db.where("messages", "uid", uid), m -> classification == null || classification.isEmpty() || eq(m, "classification", classification));
        l.sort((a, b) -> Long.compare(num(b, "id"), num(a, "id")));
        return l;
    }

    /** A plain page for an H5 path: what the store holds for the article, task or item it names, else the page name. */
    static Object page(StubServer.Req r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject a = r.query("id") != null && name.endsWith("article") ? db.find("articles", "id", r.query("id")) : null;
        if (a != null) return html(str(a, "title"), "<p><i>" + esc(str(a, "introduction")) + "</i></p><p>" + esc(str(a, "content")) + "</p>");
        JsonObject t = r.query("id") == null ? null : db.find(name.startsWith("shop") ? "mallItems" : "tasks", "id", r.query("id"));
        if (t != null) return html(str(t, "name"), "<p>" + esc(str(t, "description")) + "</p><p>Points: " + num(t, "points") + "</p>");
        StringBuilder b = new StringBuilder("<ul>");
        r.params.forEach((k, v) -> b.append("<li>").append(esc(k)).append(": ").append(esc(v)).append("</li>"));
        return html(name.isEmpty() ? "Home" : name.replace('_', ' '), b.append("</ul>").toString());
    }

    static void install() {
        post("api/app/file/getUploadUrl", Misc::uploadUrls);
        post("api/app/file/getAppLogUploadUrl", Misc::uploadUrls);
        on("PUT", "upload/", r -> {
            String key = r.path.substring("upload/".length());
            if (db.find("uploads", "key", key) == null) throw new Fail(-404, "no upload slot " + key);
            db.putFile(key, r.raw);
            return new StubServer.Raw(200, "text/plain", new byte[0]);
        });
        get("files/", r -> {
            byte[] data = db.files.get(r.path.substring("files/".length()));
            if (data == null) throw new Fail(-404, "no such file");
            String range = r.header("Range");
            if (range != null && range.startsWith("bytes=")) {
                int from = Integer.parseInt(range.substring(6).split("-")[0].trim());
                r.x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
                return new StubServer.Raw(206, "application/octet-stream", java.util.Arrays.copyOfRange(data, Math.min(from, data.length), data.length));
            }
            return new StubServer.Raw(200, r.path.endsWith(".png") ? "image/png" : "application/octet-stream", data);
        });

        // messages and push
        post("api/app/user/push/register", r -> { r.user().addProperty("pushId", str(r.body(), "regId")); return null; });
        get("api/app/user/push/getMessageCenter", r -> {
            Map<String, JsonObject> kinds = new LinkedHashMap<>();
            for (JsonObject m : messages(r.uid(), null)) {
                JsonObject k = kinds.computeIfAbsent(str(m, "classification"), c -> obj("classification", num(m, "classification"), "kindName", str(m, "kindName"),
                        "icon", str(m, "icon"), "message", str(m, "message"), "notifyTime", str(m, "notifyTime"), "read", true, "unreadNum", 0));
                if (!flag(m, "read")) { k.addProperty("read", false); k.addProperty("unreadNum", num(k, "unreadNum") + 1); }
            }
            return new ArrayList<>(kinds.values());
        });
        get("api/app/user/push/getMessage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : messages(r.uid(), r.query("classification"))) {
                JsonObject v = m.deepCopy();
                put(v, "pushId", str(m, "id"));
                l.add(v);
            }
            return l;
        });
        get("api/app/user/push/read", r -> {
            for (JsonObject m : messages(r.uid(), r.query("classification"))) m.addProperty("read", true);
            return null;
        });

        // tracking the app reports
        post("api/app/user/burying/up", r -> {
            JsonObject e = r.body().deepCopy();
            put(e, "clickId", r.query("clickId"));
            put(e, "msg", r.query("msg"));
            put(e, "uid", r.optUid());
            return db.add("burying", e).get("id");
        });

        // the upgrade SDK stand-in's check (UpgradeManager.setServerUrl): the newest version record of a package, as plain JSON
        get("upgrade/check", r -> {
            JsonObject newest = obj("versionCode", 0);
            for (JsonObject v : db.where("appVersions", "packageName", r.query("packageName"))) if (num(v, "versionCode") > num(newest, "versionCode")) newest = v;
            return new StubServer.Raw(200, "application/json;charset=UTF-8", newest.toString().getBytes(StandardCharsets.UTF_8));
        });

        StubServer.pages = Misc::page;
    }
}
