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
        l.sort((a, b) -> Long.compare(l(b, "apkVersionCode"), l(a, "apkVersionCode")));
        return l;
    }

    static boolean subscribed(long uid, Object businessId) {
        return subscription(uid, businessId) != null;
    }

    /** The versions a user subscribed to for an app, as the app sends them: values of alpha 1, beta 2, rc 3, rls 4 joined by commas. */
    static String subscription(long uid, Object businessId) {
        for (JsonObject s : db.where("subscriptions", "uid", uid)) if (eq(s, "businessId", businessId)) return s(s, "artifactStatus");
        return null;
    }

    static final List<String> VERSIONS = List.of("alpha", "beta", "rc", "rls");

    /** An app as the lists show it: name, icon, newest version, subscribers, downloads. */
    static JsonObject app(JsonObject b, long uid) {
        JsonObject v = b.deepCopy();
        List<JsonObject> arts = artifacts(s(b, "businessId"));
        put(v, "subscribeNum", db.where("subscriptions", "businessId", s(b, "businessId")).size());
        put(v, "downloadNum", db.where("downloads", "businessId", s(b, "businessId")).size());
        put(v, "subscribeArtifactStatus", subscribed(uid, s(b, "businessId")) ? subscription(uid, s(b, "businessId")) : "");
        put(v, "versionVisibility", String.join(",", arts.stream().map(x -> String.valueOf(VERSIONS.indexOf(s(x, "artifactStatus").toLowerCase(Locale.ROOT)) + 1)).distinct().toList()));
        put(v, "picUrl", s(b, "businessIconUrl"));
        if (!arts.isEmpty()) { put(v, "updateDate", s(arts.get(0), "buildTime")); put(v, "versionName", s(arts.get(0), "apkVersionName")); }
        return v;
    }

    static List<JsonObject> apps(List<JsonObject> l, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : l) out.add(app(b, uid));
        return out;
    }

    /** An internal-test task (BusinessTypeResp): the task with its app, versions and counts. */
    static JsonObject innerTask(JsonObject t, long uid) {
        JsonObject v = Tasks.view(t, uid), b = db.find("businesses", "businessId", s(t, "businessId"));
        put(v, "taskId", s(t, "id"));
        put(v, "taskName", s(t, "name"));
        put(v, "taskDesc", s(t, "description"));
        put(v, "taskStartDate", s(t, "startTime"));
        put(v, "taskEndDate", s(t, "endTime"));
        if (b != null) {
            for (String k : new String[] {"businessId", "businessName", "businessIconUrl", "packageName"}) v.add(k, b.get(k));
            List<JsonObject> arts = artifacts(s(b, "businessId"));
            put(v, "taskVersion", arts.isEmpty() ? null : s(arts.get(0), "apkVersionName"));
            List<JsonObject> apks = new ArrayList<>();
            for (JsonObject a : arts)
                apks.add(o("apkFileName", s(a, "fileName"), "apkSize", l(a, "apkSize"), "apkUrl", s(a, "ocsDownloadUrl"), "apkVersionCode", s(a, "apkVersionCode"),
                        "apkVersionHelper", s(a, "apkVersionName"), "applicationDesc", s(a, "apkName"), "canDownload", true, "canInstall", true, "packageName", s(a, "packageName")));
            v.add("apkList", arr(apks));
        }
        List<JsonObject> fb = db.where("feedbacks", "taskId", s(t, "id")), dl = db.where("downloads", "taskId", s(t, "id"));
        put(v, "defectNum", fb.size());
        put(v, "feedbackUv", filter(db.rows("users"), u -> !filter(fb, f -> eq(f, "uid", s(u, "uid"))).isEmpty()).size());
        put(v, "taskDownloadNum", dl.size());
        put(v, "taskDownloaderNum", filter(db.rows("users"), u -> !filter(dl, d -> eq(d, "uid", s(u, "uid"))).isEmpty()).size());
        boolean collect = false;
        for (JsonObject c : db.where("collects_biz", "uid", uid)) collect |= eq(c, "businessId", s(t, "businessId"));
        put(v, "collect", collect);
        put(v, "userJurisdiction", true);
        put(v, "innerTaskVo", v.deepCopy());
        return v;
    }

    static List<JsonObject> innerTasks(long uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : db.rows("tasks")) if (b(t, "inner")) l.add(innerTask(t, uid));
        return l;
    }

    /** Whether a record's date (yyyy-MM-dd ...) falls in the request's year and months; a request without them takes any date. */
    static boolean inPeriod(String at, JsonObject in) {
        if (in == null) return true;
        if (at == null || at.length() < 7) return false;
        if (l(in, "year") != 0 && Long.parseLong(at.substring(0, 4)) != l(in, "year")) return false;
        if (!in.has("monthList") || !in.get("monthList").isJsonArray() || in.getAsJsonArray("monthList").isEmpty()) return true;
        for (com.google.gson.JsonElement m : in.getAsJsonArray("monthList")) if (m.getAsInt() == Integer.parseInt(at.substring(5, 7))) return true;
        return false;
    }

    /** The report's figures in the data view's order: builds, feedback, valid feedback, valid share (%), joiners per build, joiners, feedback users, downloads. */
    static Number[] figures(List<JsonObject> fb, List<JsonObject> dl, List<JsonObject> builds) {
        long valid = filter(fb, Feedbacks::valid).size();
        long users = fb.stream().map(f -> s(f, "uid")).distinct().count(), joiners = dl.stream().map(d -> s(d, "uid")).distinct().count();
        return new Number[] {builds.size(), fb.size(), valid, fb.isEmpty() ? 0 : Math.round(1000.0 * valid / fb.size()) / 10.0,
                builds.isEmpty() ? 0 : joiners / builds.size(), joiners, users, dl.size()};
    }

    /** The day-build report of one app (0: all) over the request's period; dayBuildByDate holds the request's dataType per day. */
    static JsonObject summary(long businessId, JsonObject in) {
        List<JsonObject> fb = filter(db.rows("feedbacks"), f -> (businessId == 0 || l(f, "businessId") == businessId) && inPeriod(s(f, "createdAt"), in));
        List<JsonObject> dl = filter(db.rows("downloads"), d -> (businessId == 0 || l(d, "businessId") == businessId) && inPeriod(s(d, "createdAt"), in));
        List<JsonObject> builds = filter(db.rows("artifacts"), a -> (businessId == 0 || l(a, "businessId") == businessId) && inPeriod(s(a, "buildTime"), in));
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (List<JsonObject> l : List.of(fb, dl)) for (JsonObject x : l) days.add(day(s(x, "createdAt")));
        for (JsonObject a : builds) days.add(day(s(a, "buildTime")));
        List<JsonObject> byDate = new ArrayList<>();
        int type = (int) l(in, "dataType");
        for (String d : days)
            byDate.add(o("xdata", d, "ydata", figures(filter(fb, f -> d.equals(day(s(f, "createdAt")))), filter(dl, x -> d.equals(day(s(x, "createdAt")))),
                    filter(builds, a -> d.equals(day(s(a, "buildTime")))))[type]));
        Number[] n = figures(fb, dl, builds);
        return o("id", businessId, "name", businessId == 0 ? "All" : s(biz(businessId), "businessName"), "summaryBuild", n[0], "summaryFd", n[1],
                "validFd", n[2], "efficiency", n[3] + "%", "avgJoinUsers", n[4], "latelyMaxJoins", n[5], "fdUsers", n[6], "downloadNum", n[7],
                "dayBuildByDate", arr(byDate));
    }

    static String day(String at) {
        return at == null ? "" : at.substring(0, Math.min(10, at.length()));
    }

    static void install() {
        get("api/app/task/app-list/home", r -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : db.rows("businesses")) banners.add(o("itemId", s(b, "businessId"), "type", 1, "title", s(b, "businessName"), "picUrl", s(b, "businessIconUrl")));
            return o("bannerPicList", arr(banners), "hotRecommend", arr(apps(db.rows("businesses"), r.optUid())), "itemId", 1, "title", "Apps", "type", 1);
        });
        get("api/app/task/app-list/hotRecommend", r -> {
            List<JsonObject> hot = apps(db.rows("businesses"), r.optUid());
            hot.sort((a, b) -> Long.compare(l(b, "downloadNum"), l(a, "downloadNum")));
            return o("hotRecommend", arr(hot), "bannerPicList", arr(List.of()));
        });
        get("api/app/task/app-list/business", r -> {
            long uid = r.optUid();
            JsonObject b = app(biz(r.q("businessId")), uid), map = new JsonObject();
            for (JsonObject a : artifacts(s(b, "businessId"))) {
                String status = s(a, "artifactStatus").toLowerCase(Locale.ROOT);
                if (!map.has(status)) map.add(status, o("versionName", s(a, "apkVersionName"), "buildTime", s(a, "buildTime"), "updateTime", s(a, "buildTime"),
                        "downLoadNum", 0, "artiSubscribeStatus", List.of(String.valueOf(subscription(uid, s(b, "businessId"))).split(",")).contains(String.valueOf(VERSIONS.indexOf(status) + 1)) ? 1 : 0, "artiList", new com.google.gson.JsonArray()));
                JsonObject ver = map.getAsJsonObject(status), v = a.deepCopy();
                put(v, "artifactStatus", VERSIONS.indexOf(status) + 1);
                put(v, "canInstall", 1);
                put(v, "canDownload", 1);
                put(v, "install", true);
                put(v, "versionDesc", s(a, "apkVersionName"));
                ver.addProperty("downLoadNum", l(ver, "downLoadNum") + db.where("downloads", "apkId", s(a, "apkId")).size());
                ver.getAsJsonArray("artiList").add(v);
            }
            b.add("artiListMap", map);
            return b;
        });
        get("api/app/task/app-list/business/subscribeList", r -> {
            long uid = r.uid();
            return apps(filter(db.rows("businesses"), b -> subscribed(uid, s(b, "businessId"))), uid);
        });
        get("api/app/task/app-list/business/subscribe", r -> {
            long uid = r.uid();
            String id = s(biz(r.q("businessId")), "businessId");
            db.rows("subscriptions").removeIf(s -> eq(s, "uid", uid) && eq(s, "businessId", id));
            if (r.ql("subscribeStatus", 0) == 0) db.add("subscriptions", o("uid", uid, "businessId", Long.parseLong(id), "artifactStatus", r.q("artifactStatus")));
            return null;
        });
        get("api/app/task/app-list/business/updateList", r -> {
            List<JsonObject> l = apps(db.rows("businesses"), r.optUid());
            l.sort((a, b) -> String.valueOf(s(b, "updateDate")).compareTo(String.valueOf(s(a, "updateDate"))));
            return "true".equals(r.q("isMore")) ? l : l.subList(0, Math.min(3, l.size()));
        });
        get("api/app/task/app-list/business/search", r -> {
            String q = r.q("query") == null ? "" : r.q("query").toLowerCase(Locale.ROOT);
            return apps(filter(db.rows("businesses"), b -> s(b, "businessName").toLowerCase(Locale.ROOT).contains(q)
                    || s(b, "packageName").toLowerCase(Locale.ROOT).contains(q)), r.optUid());
        });
        post("api/app/task/app-list/business/history", r -> {
            JsonObject in = r.body();
            return page(filter(artifacts(s(in, "businessId")), a -> (s(in, "artifactStatus") == null || s(in, "artifactStatus").isEmpty()
                    || s(a, "artifactStatus").equalsIgnoreCase(s(in, "artifactStatus")))), in).get("list");
        });
        get("api/app/task/artifact/appListClassifyPlus", r -> classifies(r, r.ql("classifyId", 0)));
        get("api/app/task/artifact/appListClassifyTab", r -> classifies(r, 0));
        get("api/app/task/artifact/get-artifact-basic-info/", r -> {
            JsonObject a = db.find("artifacts", "apkId", r.path.substring(r.path.lastIndexOf('/') + 1));
            if (a == null) throw fail("no such build");
            JsonObject v = a.deepCopy();
            put(v, "apkPackage", s(a, "packageName"));
            put(v, "versionType2Name", s(a, "artifactStatus"));
            return v;
        });

        // internal-test tasks
        get("api/app/task/internalTestTask/list", r -> {
            List<JsonObject> l = innerTasks(r.optUid());
            if (r.ql("orderType", 0) == 0) l.sort((a, b) -> String.valueOf(s(a, "endTime")).compareTo(String.valueOf(s(b, "endTime"))));
            return l;
        });
        get("api/app/task/internalTestTask/taskInfo", r -> innerTask(Tasks.task(r.q("taskId")), r.optUid()));
        get("api/app/task/internalTestTask/collect", r -> {
            long uid = r.uid();
            String id = r.q("businessId");
            if (!db.rows("collects_biz").removeIf(c -> eq(c, "uid", uid) && eq(c, "businessId", id))) db.add("collects_biz", o("uid", uid, "businessId", r.ql("businessId", 0)));
            return null;
        });
        get("api/app/task/internalTestTask/personnel", r -> {
            List<JsonObject> dl = new ArrayList<>(), fp = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                JsonObject p = o("userId", l(u, "uid"), "name", s(u, "nickname"), "username", s(u, "username"), "avatar", s(u, "avatar"));
                List<JsonObject> d = filter(db.where("downloads", "taskId", r.q("taskId")), x -> eq(x, "uid", s(u, "uid")));
                List<JsonObject> f = filter(db.where("feedbacks", "taskId", r.q("taskId")), x -> eq(x, "uid", s(u, "uid")));
                if (!d.isEmpty()) dl.add(put(put(p.deepCopy(), "num", d.size()), "dateTime", s(d.get(d.size() - 1), "createdAt")));
                if (!f.isEmpty()) fp.add(put(put(p.deepCopy(), "num", f.size()), "dateTime", s(f.get(f.size() - 1), "createdAt")));
            }
            return o("downloaderList", arr(dl), "feedbackPersonList", arr(fp));
        });
        post("api/app/task/internalTestTask/searchAllTask", r -> {
            JsonObject in = r.body();
            String key = s(in, "searchKey") == null ? "" : s(in, "searchKey").toLowerCase(Locale.ROOT);
            long uid = r.optUid();
            List<JsonObject> common = Tasks.views(filter(db.rows("tasks"), t -> !b(t, "inner") && s(t, "name").toLowerCase(Locale.ROOT).contains(key)), uid);
            List<JsonObject> inner = filter(innerTasks(uid), t -> s(t, "name").toLowerCase(Locale.ROOT).contains(key));
            JsonObject p = page(common, in);
            return o("commonTask", p.get("list"), "internalTestTask", arr(inner), "hasMore", p.get("hasMore"));
        });
        get("api/app/task/internalTestTask/businessTaskHistory", r -> page(filter(innerTasks(r.optUid()), t -> eq(t, "businessId", r.q("businessId"))), r).get("list"));
        get("api/app/task/getNetTaskTypeList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : db.rows("taskTypes"))
                l.add(o("id", l(t, "id"), "name", s(t, "name"), "taskType", l(t, "id"), "total", db.where("tasks", "taskTypeId", s(t, "id")).size()));
            return l;
        });
        post("api/app/user/orgview/bizVersionList", r -> {
            JsonObject in = r.body();
            List<JsonObject> l = new ArrayList<>();
            JsonObject b = db.find("businesses", "businessId", s(in, "businessId"));
            for (JsonObject a : artifacts(s(in, "businessId")))
                l.add(o("id", l(a, "versionId"), "name", s(a, "apkName") + " " + s(a, "apkVersionName"), "iconUrl", b == null ? null : s(b, "businessIconUrl"),
                        "createTime", s(a, "buildTime"), "description", s(a, "artifactStatus"), "apkList", arr(List.of(o("id", l(a, "apkId"),
                        "apkDesc", s(a, "artifactStatus"), "apkFileName", s(a, "fileName"), "apkUrl", s(a, "ocsDownloadUrl"), "apkVersion", s(a, "apkVersionName"),
                        "createTime", s(a, "buildTime"), "packageName", s(a, "packageName"), "packageDisplayName", s(a, "apkName"),
                        "qrcode", s(a, "ocsDownloadUrl"), "canInstall", true)))));
            return page(l, in).get("list");
        });

        // day-build report, computed from downloads and feedback
        post("api/app/feedback/dayBuild/report/apkDownloadBuriedPoint", r -> {
            JsonObject in = r.body().deepCopy();
            put(in, "uid", r.optUid());
            JsonObject a = db.find("artifacts", "fileName", s(in, "apkFileName"));
            if (a != null) put(in, "apkId", l(a, "apkId"));
            return db.add("downloads", in).get("id");
        });
        post("api/app/feedback/dayBuild/report/getSummary", r -> summary(l(r.body(), "businessId"), r.body()));
        post("api/app/feedback/dayBuild/report/getDateGroup", r -> summary(l(r.body(), "businessId"), r.body()));
        get("api/app/feedback/dayBuild/report/getBusinessParam", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : db.rows("businesses")) l.add(o("id", l(b, "businessId"), "name", s(b, "businessName"), "defaultValue", l.isEmpty()));
            return l;
        });
        get("api/app/feedback/dayBuild/report/getGoodUsers", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : db.rows("users"))
                if (!filter(db.rows("feedbacks"), f -> eq(f, "uid", s(u, "uid")) && eq(f, "businessId", r.q("businessId")) && Feedbacks.valid(f)).isEmpty())
                    l.add(o("id", l(u, "uid"), "name", s(u, "nickname"), "defaultValue", false));
            return l;
        });
        get("api/app/feedback/dayBuild/report/getUserSort", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : db.rows("users")) {
                List<JsonObject> fb = db.where("feedbacks", "uid", s(u, "uid"));
                l.add(o("userId", l(u, "uid"), "name", s(u, "nickname"), "avatar", s(u, "avatar"), "joinTaskNum", db.where("joins", "uid", s(u, "uid")).size(),
                        "validFd", filter(fb, Feedbacks::valid).size(), "summaryFd", fb.size()));
            }
            l.sort((a, b) -> Long.compare(l(b, "summaryFd"), l(a, "summaryFd")));
            return l;
        });
        get("api/app/feedback/dayBuild/report/getBusinessSort", r -> {
            List<JsonObject> fd = new ArrayList<>(), join = new ArrayList<>();
            for (JsonObject b : db.rows("businesses")) {
                JsonObject sm = summary(l(b, "businessId"), null);
                fd.add(o("businessId", l(b, "businessId"), "businessName", s(b, "businessName"), "num", sm.get("summaryFd")));
                join.add(o("businessId", l(b, "businessId"), "businessName", s(b, "businessName"), "num", sm.get("latelyMaxJoins")));
            }
            fd.sort((a, b) -> Long.compare(l(b, "num"), l(a, "num")));
            join.sort((a, b) -> Long.compare(l(b, "num"), l(a, "num")));
            return o("fdNumSortList", arr(fd), "joinUserSortList", arr(join));
        });
    }

    static List<JsonObject> classifies(StubServer.Req r, long classifyId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : db.rows("classifies")) {
            if (classifyId != 0 && l(c, "classifyId") != classifyId) continue;
            JsonObject v = c.deepCopy();
            v.add("businessList", arr(apps(db.where("businesses", "classifyId", s(c, "classifyId")), r.optUid())));
            l.add(v);
        }
        return l;
    }
}
