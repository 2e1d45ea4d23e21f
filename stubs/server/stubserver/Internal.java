/*
 * Answers internal-test app, task and day-build report requests by registering GET and POST
 * handlers in install(), each reading or changing rows in the shared db tables such as businesses,
 * artifacts, subscriptions, downloads, feedbacks, tasks and users. Lists are assembled as deep
 * copies of stored rows, with counts and the newest build added from the related tables. The
 * report figures are recomputed on every request from feedback, download and build rows that fall
 * in the requested year and months, both in total and for each day.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Internal-test apps (catalogue, versions, subscriptions, downloads), internal-test tasks and the day-build report. */
final class Internal {
    private Internal() {}

    static JsonObject biz(Object id) {
        JsonObject b = db.find("businesses", "businessId", id);
        if (b == null) throw fail("no app " + id);
        return b;
    }

    static List<JsonObject> artifacts(Object businessId) {
        List<JsonObject> l = new ArrayList<>(db.where("artifacts", "businessId", businessId));
        l.sort((a, b) -> Long.compare(num(b, "apkVersionCode"), num(a, "apkVersionCode")));
        return l;
    }

    static boolean subscribed(long uid, Object businessId) {
        return subscription(uid, businessId) != null;
    }

    /** The versions a user subscribed to for an app, as the app sends them: values of alpha 1, beta 2, rc 3, rls 4 joined by commas. */
    static String subscription(long uid, Object businessId) {
        for (JsonObject s : db.where("subscriptions", "uid", uid)) if (eq(s, "businessId", businessId)) return str(s, "artifactStatus");
        return null;
    }

    static final List<String> VERSIONS = List.of("alpha", "beta", "rc", "rls");

    /** An app as the lists show it: name, icon, newest version, subscribers, downloads. */
    static JsonObject app(JsonObject b, long uid) {
        JsonObject v = b.deepCopy();
        List<JsonObject> arts = artifacts(str(b, "businessId"));
        put(v, "subscribeNum", db.where("subscriptions", "businessId", str(b, "businessId")).size());
        put(v, "downloadNum", db.where("downloads", "businessId", str(b, "businessId")).size());
        put(v, "subscribeArtifactStatus", subscribed(uid, str(b, "businessId")) ? subscription(uid, str(b, "businessId")) : "");
        put(v, "versionVisibility", String.join(",", arts.stream().map(x -> String.valueOf(VERSIONS.indexOf(str(x, "artifactStatus").toLowerCase(Locale.ROOT)) + 1)).distinct().toList()));
        put(v, "picUrl", str(b, "businessIconUrl"));
        if (!arts.isEmpty()) { put(v, "updateDate", str(arts.get(0), "buildTime")); put(v, "versionName", str(arts.get(0), "apkVersionName")); }
        return v;
    }

    static List<JsonObject> apps(List<JsonObject> l, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : l) out.add(app(b, uid));
        return out;
    }

    /** An internal-test task (BusinessTypeResp): the task with its app, versions and counts. */
    static JsonObject innerTask(JsonObject t, long uid) {
        JsonObject v = Tasks.view(t, uid), b = db.find("businesses", "businessId", str(t, "businessId"));
        put(v, "taskId", str(t, "id"));
        put(v, "taskName", str(t, "name"));
        put(v, "taskDesc", str(t, "description"));
        put(v, "taskStartDate", str(t, "startTime"));
        put(v, "taskEndDate", str(t, "endTime"));
        if (b != null) {
            for (String k : new String[] {"businessId", "businessName", "businessIconUrl", "packageName"}) v.add(k, b.get(k));
            List<JsonObject> arts = artifacts(str(b, "businessId"));
            put(v, "taskVersion", arts.isEmpty() ? null : str(arts.get(0), "apkVersionName"));
            List<JsonObject> apks = new ArrayList<>();
            for (JsonObject a : arts)
                apks.add(obj("apkFileName", str(a, "fileName"), "apkSize", num(a, "apkSize"), "apkUrl", str(a, "ocsDownloadUrl"), "apkVersionCode", str(a, "apkVersionCode"),
                        "apkVersionHelper", str(a, "apkVersionName"), "applicationDesc", str(a, "apkName"), "canDownload", true, "canInstall", true, "packageName", str(a, "packageName")));
            v.add("apkList", arr(apks));
        }
        List<JsonObject> fb = db.where("feedbacks", "taskId", str(t, "id")), dl = db.where("downloads", "taskId", str(t, "id"));
        put(v, "defectNum", fb.size());
        put(v, "feedbackUv", filter(db.rows("users"), u -> !filter(fb, f -> eq(f, "uid", str(u, "uid"))).isEmpty()).size());
        put(v, "taskDownloadNum", dl.size());
        put(v, "taskDownloaderNum", filter(db.rows("users"), u -> !filter(dl, d -> eq(d, "uid", str(u, "uid"))).isEmpty()).size());
        boolean collect = false;
        for (JsonObject c : db.where("collects_biz", "uid", uid)) collect |= eq(c, "businessId", str(t, "businessId"));
        put(v, "collect", collect);
        put(v, "userJurisdiction", true);
        put(v, "innerTaskVo", v.deepCopy());
        return v;
    }

    static List<JsonObject> innerTasks(long uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : db.rows("tasks")) if (flag(t, "inner")) l.add(innerTask(t, uid));
        return l;
    }

    /** Whether a record's date (yyyy-MM-dd ...) falls in the request's year and months; a request without them takes any date. */
    static boolean inPeriod(String at, JsonObject in) {
        if (in == null) return true;
        if (at == null || at.length() < 7) return false;
        if (num(in, "year") != 0 && Long.parseLong(at.substring(0, 4)) != num(in, "year")) return false;
        if (!in.has("monthList") || !in.get("monthList").isJsonArray() || in.getAsJsonArray("monthList").isEmpty()) return true;
        for (com.google.gson.JsonElement m : in.getAsJsonArray("monthList")) if (m.getAsInt() == Integer.parseInt(at.substring(5, 7))) return true;
        return false;
    }

    /** The report's figures in the data view's order: builds, feedback, valid feedback, valid share (%), joiners per build, joiners, feedback users, downloads. */
    static Number[] figures(List<JsonObject> fb, List<JsonObject> dl, List<JsonObject> builds) {
        long valid = filter(fb, Feedbacks::valid).size();
        long users = fb.stream().map(f -> str(f, "uid")).distinct().count(), joiners = dl.stream().map(d -> str(d, "uid")).distinct().count();
        return new Number[] {builds.size(), fb.size(), valid, fb.isEmpty() ? 0 : Math.round(1000.0 * valid / fb.size()) / 10.0,
                builds.isEmpty() ? 0 : joiners / builds.size(), joiners, users, dl.size()};
    }

    /** The day-build report of one app (0: all) over the request's period; dayBuildByDate holds the request's dataType per day. */
    static JsonObject summary(long businessId, JsonObject in) {
        List<JsonObject> fb = filter(db.rows("feedbacks"), f -> (businessId == 0 || num(f, "businessId") == businessId) && inPeriod(str(f, "createdAt"), in));
        List<JsonObject> dl = filter(db.rows("downloads"), d -> (businessId == 0 || num(d, "businessId") == businessId) && inPeriod(str(d, "createdAt"), in));
        List<JsonObject> builds = filter(db.rows("artifacts"), a -> (businessId == 0 || num(a, "businessId") == businessId) && inPeriod(str(a, "buildTime"), in));
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (List<JsonObject> l : List.of(fb, dl)) for (JsonObject x : l) days.add(day(str(x, "createdAt")));
        for (JsonObject a : builds) days.add(day(str(a, "buildTime")));
        List<JsonObject> byDate = new ArrayList<>();
        int type = (int) num(in, "dataType");
        for (String d : days)
            byDate.add(obj("xdata", d, "ydata", figures(filter(fb, f -> d.equals(day(str(f, "createdAt")))), filter(dl, x -> d.equals(day(str(x, "createdAt")))),
                    filter(builds, a -> d.equals(day(str(a, "buildTime")))))[type]));
        Number[] n = figures(fb, dl, builds);
        return obj("id", businessId, "name", businessId == 0 ? "All" : str(biz(businessId), "businessName"), "summaryBuild", n[0], "summaryFd", n[1],
                "validFd", n[2], "efficiency", n[3] + "%", "avgJoinUsers", n[4], "latelyMaxJoins", n[5], "fdUsers", n[6], "downloadNum", n[7],
                "dayBuildByDate", arr(byDate));
    }

    static String day(String at) {
        return at == null ? "" : at.substring(0, Math.min(10, at.length()));
    }

    static void install() {
        get("api/app/task/app-list/home", r -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : db.rows("businesses")) banners.add(obj("itemId", str(b, "businessId"), "type", 1, "title", str(b, "businessName"), "picUrl", str(b, "businessIconUrl")));
            return obj("bannerPicList", arr(banners), "hotRecommend", arr(apps(db.rows("businesses"), r.optUid())), "itemId", 1, "title", "Apps", "type", 1);
        });
        get("api/app/task/app-list/hotRecommend", r -> {
            List<JsonObject> hot = apps(db.rows("businesses"), r.optUid());
            hot.sort((a, b) -> Long.compare(num(b, "downloadNum"), num(a, "downloadNum")));
            return obj("hotRecommend", arr(hot), "bannerPicList", arr(List.of()));
        });
        get("api/app/task/app-list/business", r -> {
            long uid = r.optUid();
            JsonObject b = app(biz(r.query("businessId")), uid), map = new JsonObject();
            for (JsonObject a : artifacts(str(b, "businessId"))) {
                String status = str(a, "artifactStatus").toLowerCase(Locale.ROOT);
                if (!map.has(status)) map.add(status, obj("versionName", str(a, "apkVersionName"), "buildTime", str(a, "buildTime"), "updateTime", str(a, "buildTime"),
                        "downLoadNum", 0, "artiSubscribeStatus", List.of(String.valueOf(subscription(uid, str(b, "businessId"))).split(",")).contains(String.valueOf(VERSIONS.indexOf(status) + 1)) ? 1 : 0, "artiList", new com.google.gson.JsonArray()));
                JsonObject ver = map.getAsJsonObject(status), v = a.deepCopy();
                put(v, "artifactStatus", VERSIONS.indexOf(status) + 1);
                put(v, "canInstall", 1);
                put(v, "canDownload", 1);
                put(v, "install", true);
                put(v, "versionDesc", str(a, "apkVersionName"));
                ver.addProperty("downLoadNum", num(ver, "downLoadNum") + db.where("downloads", "apkId", str(a, "apkId")).size());
                ver.getAsJsonArray("artiList").add(v);
            }
            b.add("artiListMap", map);
            return b;
        });
        get("api/app/task/app-list/business/subscribeList", r -> {
            long uid = r.uid();
            return apps(filter(db.rows("businesses"), b -> subscribed(uid, str(b, "businessId"))), uid);
        });
        get("api/app/task/app-list/business/subscribe", r -> {
            long uid = r.uid();
            String id = str(biz(r.query("businessId")), "businessId");
            db.rows("subscriptions").removeIf(s -> eq(s, "uid", uid) && eq(s, "businessId", id));
            if (r.queryNum("subscribeStatus", 0) == 0) db.add("subscriptions", obj("uid", uid, "businessId", Long.parseLong(id), "artifactStatus", r.query("artifactStatus")));
            return null;
        });
        get("api/app/task/app-list/business/updateList", r -> {
            List<JsonObject> l = apps(db.rows("businesses"), r.optUid());
            l.sort((a, b) -> String.valueOf(str(b, "updateDate")).compareTo(String.valueOf(str(a, "updateDate"))));
            return "true".equals(r.query("isMore")) ? l : l.subList(0, Math.min(3, l.size()));
        });
        get("api/app/task/app-list/business/search", r -> {
            String q = r.query("query") == null ? "" : r.query("query").toLowerCase(Locale.ROOT);
            return apps(filter(db.rows("businesses"), b -> str(b, "businessName").toLowerCase(Locale.ROOT).contains(q)
                    || str(b, "packageName").toLowerCase(Locale.ROOT).contains(q)), r.optUid());
        });
        post("api/app/task/app-list/business/history", r -> {
            JsonObject in = r.body();
            return page(filter(artifacts(str(in, "businessId")), a -> (str(in, "artifactStatus") == null || str(in, "artifactStatus").isEmpty()
                    || str(a, "artifactStatus").equalsIgnoreCase(str(in, "artifactStatus")))), in).get("list");
        });
        get("api/app/task/artifact/appListClassifyPlus", r -> classifies(r, r.queryNum("classifyId", 0)));
        get("api/app/task/artifact/appListClassifyTab", r -> classifies(r, 0));
        get("api/app/task/artifact/get-artifact-basic-info/", r -> {
            JsonObject a = db.find("artifacts", "apkId", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (a == null) throw fail("no such build");
            JsonObject v = a.deepCopy();
            put(v, "apkPackage", str(a, "packageName"));
            put(v, "versionType2Name", str(a, "artifactStatus"));
            return v;
        });

        // internal-test tasks
        get("api/app/task/internalTestTask/list", r -> {
            List<JsonObject> l = innerTasks(r.optUid());
            if (r.queryNum("orderType", 0) == 0) l.sort((a, b) -> String.valueOf(str(a, "endTime")).compareTo(String.valueOf(str(b, "endTime"))));
            return l;
        });
        get("api/app/task/internalTestTask/taskInfo", r -> innerTask(Tasks.task(r.query("taskId")), r.optUid()));
        get("api/app/task/internalTestTask/collect", r -> {
            long uid = r.uid();
            String id = r.query("businessId");
            if (!db.rows("collects_biz").removeIf(c -> eq(c, "uid", uid) && eq(c, "businessId", id))) db.add("collects_biz", obj("uid", uid, "businessId", r.queryNum("businessId", 0)));
            return null;
        });
        get("api/app/task/internalTestTask/personnel", r -> {
            List<JsonObject> dl = new ArrayList<>(), fp = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                JsonObject p = obj("userId", num(u, "uid"), "name", str(u, "nickname"), "username", str(u, "username"), "avatar", str(u, "avatar"));
                List<JsonObject> d = filter(db.where("downloads", "taskId", r.query("taskId")), x -> eq(x, "uid", str(u, "uid")));
                List<JsonObject> f = filter(db.where("feedbacks", "taskId", r.query("taskId")), x -> eq(x, "uid", str(u, "uid")));
                if (!d.isEmpty()) dl.add(put(put(p.deepCopy(), "num", d.size()), "dateTime", str(d.get(d.size() - 1), "createdAt")));
                if (!f.isEmpty()) fp.add(put(put(p.deepCopy(), "num", f.size()), "dateTime", str(f.get(f.size() - 1), "createdAt")));
            }
            return obj("downloaderList", arr(dl), "feedbackPersonList", arr(fp));
        });
        post("api/app/task/internalTestTask/searchAllTask", r -> {
            JsonObject in = r.body();
            String key = str(in, "searchKey") == null ? "" : str(in, "searchKey").toLowerCase(Locale.ROOT);
            long uid = r.optUid();
            List<JsonObject> common = Tasks.views(filter(db.rows("tasks"), t -> !flag(t, "inner") && str(t, "name").toLowerCase(Locale.ROOT).contains(key)), uid);
            List<JsonObject> inner = filter(innerTasks(uid), t -> str(t, "name").toLowerCase(Locale.ROOT).contains(key));
            JsonObject p = page(common, in);
            return obj("commonTask", p.get("list"), "internalTestTask", arr(inner), "hasMore", p.get("hasMore"));
        });
        get("api/app/task/internalTestTask/businessTaskHistory", r -> page(filter(innerTasks(r.optUid()), t -> eq(t, "businessId", r.query("businessId"))), r).get("list"));
        get("api/app/task/getNetTaskTypeList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : db.rows("taskTypes"))
                l.add(obj("id", num(t, "id"), "name", str(t, "name"), "taskType", num(t, "id"), "total", db.where("tasks", "taskTypeId", str(t, "id")).size()));
            return l;
        });
        post("api/app/user/orgview/bizVersionList", r -> {
            JsonObject in = r.body();
            List<JsonObject> l = new ArrayList<>();
            JsonObject b = db.find("businesses", "businessId", str(in, "businessId"));
            for (JsonObject a : artifacts(str(in, "businessId")))
                l.add(obj("id", num(a, "versionId"), "name", str(a, "apkName") + " " + str(a, "apkVersionName"), "iconUrl", b == null ? null : str(b, "businessIconUrl"),
                        "createTime", str(a, "buildTime"), "description", str(a, "artifactStatus"), "apkList", arr(List.of(obj("id", num(a, "apkId"),
                        "apkDesc", str(a, "artifactStatus"), "apkFileName", str(a, "fileName"), "apkUrl", str(a, "ocsDownloadUrl"), "apkVersion", str(a, "apkVersionName"),
                        "createTime", str(a, "buildTime"), "packageName", str(a, "packageName"), "packageDisplayName", str(a, "apkName"),
                        "qrcode", str(a, "ocsDownloadUrl"), "canInstall", true)))));
            return page(l, in).get("list");
        });

        // day-build report, computed from downloads and feedback
        post("api/app/feedback/dayBuild/report/apkDownloadBuriedPoint", r -> {
            JsonObject in = r.body().deepCopy();
            put(in, "uid", r.optUid());
            JsonObject a = db.find("artifacts", "fileName", str(in, "apkFileName"));
            if (a != null) put(in, "apkId", num(a, "apkId"));
            return db.add("downloads", in).get("id");
        });
        post("api/app/feedback/dayBuild/report/getSummary", r -> summary(num(r.body(), "businessId"), r.body()));
        post("api/app/feedback/dayBuild/report/getDateGroup", r -> summary(num(r.body(), "businessId"), r.body()));
        get("api/app/feedback/dayBuild/report/getBusinessParam", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : db.rows("businesses")) l.add(obj("id", num(b, "businessId"), "name", str(b, "businessName"), "defaultValue", l.isEmpty()));
            return l;
        });
        get("api/app/feedback/dayBuild/report/getGoodUsers", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : db.rows("users"))
                if (!filter(db.rows("feedbacks"), f -> eq(f, "uid", str(u, "uid")) && eq(f, "businessId", r.query("businessId")) && Feedbacks.valid(f)).isEmpty())
                    l.add(obj("id", num(u, "uid"), "name", str(u, "nickname"), "defaultValue", false));
            return l;
        });
        get("api/app/feedback/dayBuild/report/getUserSort", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                List<JsonObject> fb = db.where("feedbacks", "uid", str(u, "uid"));
                l.add(obj("userId", num(u, "uid"), "name", str(u, "nickname"), "avatar", str(u, "avatar"), "joinTaskNum", db.where("joins", "uid", str(u, "uid")).size(),
                        "validFd", filter(fb, Feedbacks::valid).size(), "summaryFd", fb.size()));
            }
            l.sort((a, b) -> Long.compare(num(b, "summaryFd"), num(a, "summaryFd")));
            return l;
        });
        get("api/app/feedback/dayBuild/report/getBusinessSort", r -> {
            List<JsonObject> fd = new ArrayList<>(), join = new ArrayList<>();
            for (JsonObject b : db.rows("businesses")) {
                JsonObject sm = summary(num(b, "businessId"), null);
                fd.add(obj("businessId", num(b, "businessId"), "businessName", str(b, "businessName"), "num", sm.get("summaryFd")));
                join.add(obj("businessId", num(b, "businessId"), "businessName", str(b, "businessName"), "num", sm.get("latelyMaxJoins")));
            }
            fd.sort((a, b) -> Long.compare(num(b, "num"), num(a, "num")));
            join.sort((a, b) -> Long.compare(num(b, "num"), num(a, "num")));
            return obj("fdNumSortList", arr(fd), "joinUserSortList", arr(join));
        });
    }

    static List<JsonObject> classifies(StubServer.Req r, long classifyId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.rows("classifies")) {
            if (classifyId != 0 && num(c, "classifyId") != classifyId) continue;
            JsonObject v = c.deepCopy();
            v.add("businessList", arr(apps(db.where("businesses", "classifyId", str(c, "classifyId")), r.optUid())));
            l.add(v);
        }
        return l;
    }
}
