package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Feedback (defects, OLC and earphone reports): raising, lists, search, details, supplements, complaints, catalogue. */
final class Feedbacks {
    private Feedbacks() {}

    /** A feedback's status, one code table as the app reads it (rows, detail screens, search, the trial feedback tabs):
     *  waiting for audit, accepted (with its points), rejected (with its invalidReason), taken without audit. */
    static final int WAITING = 1, ACCEPTED = 2, REJECTED = 3, AUDIT_FREE = 4;
    /** The Feedback tabs (DefectFragment) a feedback is listed under: to be processed, processing (accepted, being dealt
     *  with until it has ended or its author closed it), processed (accepted and ended, or rejected), submitted. */
    static final int TO_AUDIT = 1, DEALING = 2, DONE = 3, SUBMITTED = 4;
    static final String[] TAB_NAMES = {null, "To be processed", "Processing", "Processed", "Submitted"};
    static final JsonArray COMPLAINT_TYPES = arr(List.of(o("desc", "The audit opinion is wrong", "value", 1), o("desc", "Other", "value", 2)));

    static boolean valid(JsonObject f) { return l(f, "status") == ACCEPTED; }

    static int tab(JsonObject f) {
        long st = l(f, "status");
        return st == ACCEPTED ? (b(f, "ended") || b(f, "closed") ? DONE : DEALING) : st == REJECTED ? DONE : st == AUDIT_FREE ? SUBMITTED : TO_AUDIT;
    }

    /** A feedback as the lists and details read it: its points also as "point", its tab's name as "tabStr" (its status). */
    static JsonObject shown(JsonObject f) {
        JsonObject v = f.deepCopy();
        put(v, "point", l(f, "points"));
        return put(v, "tabStr", TAB_NAMES[tab(f)]);
    }

    static JsonObject fb(String id, long uid) {
        for (JsonObject f : db.rows("feedbacks"))
            if ((eq(f, "id", id) || eq(f, "feedbackId", id) || eq(f, "outId", id)) && eq(f, "uid", uid)) return f;
        throw fail("no feedback " + id);
    }

    static List<JsonObject> mine(long uid) {
        List<JsonObject> l = new ArrayList<>(db.where("feedbacks", "uid", uid));
        l.sort((a, b) -> Long.compare(l(b, "id"), l(a, "id")));
        return l;
    }

    /** Stores a new feedback from a raise request; the kind is "network", "olc" or "ear". */
    static JsonObject raise(StubServer.Req r, JsonObject in, String kind) {
        JsonObject u = r.user(), f = in.deepCopy();
        f.remove("id");
        put(f, "uid", l(u, "uid"));
        put(f, "kind", kind);
        put(f, "olcFd", kind.equals("olc"));
        put(f, "status", WAITING);
        put(f, "statusName", "To audit");
        put(f, "editSign", true);
        put(f, "kkua", r.header("kkua"));
        if (!f.has("des")) put(f, "des", s(in, "desc"));
        put(f, "desc", s(f, "des"));
        JsonObject type = db.find("feedbackTypes", "id", s(in, "feedbackTypeId"));
        if (type != null) put(f, "errorTypeStr", s(type, "name"));
        else if (in.get("olcFeedbackVo") instanceof JsonObject olc) put(f, "errorTypeStr", s(olc, "errorTypeStr")); // the OLC request's module
        else if (!f.has("errorTypeStr")) put(f, "errorTypeStr", s(in, "type"));
        JsonObject t = l(in, "taskId") == 0 ? null : db.find("tasks", "id", s(in, "taskId"));
        if (t != null) {
            for (String k : new String[] {"bizId", "businessId", "appIconUrl"}) if (!f.has(k) && t.has(k)) f.add(k, t.get(k));
            put(f, "taskName", s(t, "name"));
            put(f, "taskType", l(t, "type"));
        } else if (kind.equals("olc")) put(f, "taskType", 2); // as the feedback list opens an OLC feedback
        JsonObject biz = db.find("businesses", "packageName", s(in, "packageName"));
        if (biz != null && !f.has("businessId")) { put(f, "businessId", l(biz, "businessId")); put(f, "bizId", l(biz, "businessId")); }
        attach(f, in);
        db.add("feedbacks", f);
        put(f, "feedbackId", s(f, "id"));
        put(f, "outId", "FB" + s(f, "id"));
        put(f, "updatedAt", s(f, "createdAt"));
        return o("id", l(f, "id"), "feedbackId", s(f, "feedbackId"));
    }

    /** Adds the files a request names (lists of {key, fileName, ...} or of keys) to the feedback, each with its URL; a file whose
     *  key the feedback already holds (a supplement sends the feedback's files again with the new ones) is not added again. */
    static void attach(JsonObject f, JsonObject in) {
        Map<String, String> kinds = new LinkedHashMap<>();
        for (String k : in.keySet()) {
            String n = k.toLowerCase(Locale.ROOT);
            if (!n.endsWith("list") || !in.get(k).isJsonArray()) continue;
            String kind = n.contains("img") || n.contains("image") ? "Img" : n.contains("video") || n.contains("screencap") ? "Video"
                    : n.contains("olclog") ? "OlcLog" : n.contains("log") || n.contains("zip") || n.contains("attach") || n.contains("file") ? "Log" : null;
            if (kind != null) kinds.put(k, kind);
        }
        if (!f.has("attachList")) f.add("attachList", new JsonObject());
        for (Map.Entry<String, String> e : kinds.entrySet()) {
            for (JsonElement el : in.getAsJsonArray(e.getKey())) {
                JsonObject file = el.isJsonObject() ? el.getAsJsonObject().deepCopy() : o("key", el.getAsString());
                String key = s(file, "key") != null ? s(file, "key") : s(file, "ocsKey") != null ? s(file, "ocsKey") : s(file, "fileName");
                if (key == null) continue;
                put(file, "ocsKey", key);
                put(file, "url", base + "files/" + key);
                if (!file.has("fileName")) put(file, "fileName", key);
                String list = e.getValue().equals("OlcLog") ? "olcLogAttachmentList" : "attachment" + e.getValue() + "List";
                if (a(f, list).asList().stream().anyMatch(h -> eq(h.getAsJsonObject(), "ocsKey", key))) continue;
                add(f, list, file);
                add(f.getAsJsonObject("attachList"), e.getValue().equals("Img") ? "imgList" : e.getValue().equals("Video") ? "videoList"
                        : e.getValue().equals("Log") ? "attachList" : "logfile", file);
                add(f, e.getValue().equals("Img") ? "img" : e.getValue().equals("Video") ? "video" : "attachment", file);
            }
        }
    }

    static void add(JsonObject o, String list, JsonObject item) {
        if (!o.has(list) || !o.get(list).isJsonArray()) o.add(list, new JsonArray());
        o.getAsJsonArray(list).add(item);
    }

    /** A supplement (more text or files) to one's own feedback, named by bugId or feedbackId; its text stays the supplement's. */
    static Object supplement(StubServer.Req r, JsonObject in) {
        String id = s(in, "bugId") != null ? s(in, "bugId") : s(in, "feedbackId");
        JsonObject f = fb(id, r.uid());
        if (!b(f, "editSign")) throw fail("this feedback can no longer be changed");
        JsonObject sup = in.deepCopy();
        put(sup, "createdAt", Store.now());
        add(f, "supplements", sup);
        for (String k : new String[] {"contact", "hlink", "appxlogInfo", "olcDuration", "earMac", "earModel", "earVersion", "mobileType", "replicationRate"})
            if (in.has(k)) f.add(k, in.get(k));
        attach(f, in);
        put(f, "updatedAt", Store.now());
        return s(f, "feedbackId");
    }

    /** One's feedback with its handling flow (1 submitted, 2 audited, 3 being dealt with, 4 ended), its app, and whether it
     *  can still be closed (while being dealt with) or appealed (once ruled invalid, until appealed). */
    static JsonObject lite(JsonObject f, JsonObject u) {
        JsonObject v = shown(f);
        JsonArray who = arr(List.of(o("name", s(u, "name"), "username", s(u, "username"))));
        JsonArray flow = new JsonArray();
        long st = l(f, "status");
        int tab = tab(f);
        flow.add(o("type", 1, "dateTime", s(f, "createdAt"), "des", "Submitted", "user", who));
        if (st == ACCEPTED || st == REJECTED) flow.add(o("type", 2, "dateTime", s(f, "updatedAt"), "des", "Audited", "user", new JsonArray()));
        if (tab == DEALING) flow.add(o("type", 3, "dateTime", s(f, "updatedAt"), "des", "Being dealt with", "user", new JsonArray()));
        if (tab == DONE) flow.add(o("type", 4, "dateTime", s(f, "updatedAt"), "des", b(f, "closed") ? "Closed" : s(f, "statusName"), "user", new JsonArray()));
        v.add("flow", flow);
        for (String k : new String[] {"attachmentImgList", "attachmentLogList", "attachmentVideoList", "olcLogAttachmentList", "appxlogInfo"})
            if (!v.has(k)) v.add(k, new JsonArray());
        put(v, "off", tab == DEALING);
        put(v, "complain", st == REJECTED && db.where("complaints", "targetId", s(f, "id")).isEmpty());
        JsonObject biz = db.find("businesses", "businessId", s(f, "businessId"));
        if (biz != null) v.add("cspBusinessAppInfo", o("name", s(biz, "appName"), "iconUrl", s(biz, "appIconUrl")));
        return v;
    }

    /** One's feedback as the detail screens read it: the auditor's reason for a rejection as its opinion; once judged it may be
     *  retried (retrialSign) until the retrials run out. */
    static JsonObject judged(JsonObject f) {
        JsonObject v = shown(f);
        if (l(f, "status") == REJECTED) put(v, "opinion", s(f, "invalidReason"));
        boolean more = a(f, "retrials").size() < 3;
        put(v, "retrialSign", tab(f) == DONE && more);
        if (!more) put(v, "retrialSignMsg", "No more retrial requests");
        return v;
    }

    /** An OLC module as the module view reads it: its scenes (and each scene's children) a list, empty where it has none. */
    static JsonObject module(JsonObject m) {
        JsonObject v = m.deepCopy();
        if (!v.has("bindScenesConfigList")) v.add("bindScenesConfigList", new JsonArray());
        for (JsonElement sc : a(v, "bindScenesConfigList")) if (!sc.getAsJsonObject().has("childList")) sc.getAsJsonObject().add("childList", new JsonArray());
        return v;
    }

    /** The search filter of FeedbackSearchReq / UserFdTaskReq over one's own feedback. */
    static List<JsonObject> search(long uid, JsonObject q, boolean trial) {
        return filter(mine(uid), f -> {
            if (trial && b(f, "olcFd")) return false;
            if (s(q, "des") != null && !s(q, "des").isEmpty() && (s(f, "des") == null || !s(f, "des").toLowerCase(Locale.ROOT).contains(s(q, "des").toLowerCase(Locale.ROOT)))) return false;
            if (s(q, "feedbackId") != null && !s(q, "feedbackId").isEmpty() && !eq(f, "feedbackId", s(q, "feedbackId")) && !eq(f, "outId", s(q, "feedbackId"))) return false;
            if (l(q, "status") != 0 && !eq(f, "status", s(q, "status"))) return false;
            String at = s(f, "createdAt");
            if (s(q, "startTime") != null && !s(q, "startTime").isEmpty() && at.compareTo(s(q, "startTime")) < 0) return false;
            if (s(q, "endTime") != null && !s(q, "endTime").isEmpty() && at.substring(0, 10).compareTo(s(q, "endTime").substring(0, Math.min(10, s(q, "endTime").length()))) > 0) return false;
            return in(q, "businessIdList", s(f, "businessId")) && in(q, "taskIdList", s(f, "taskId")) && in(q, "typeList", s(f, "taskType"))
                    && in(q, "errorTypeStrList", s(f, "errorTypeStr"));
        });
    }

    static boolean in(JsonObject q, String list, String v) {
        JsonArray a = a(q, list);
        if (a.size() == 0) return true;
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(v)) return true;
        return false;
    }

    static void install() {
        post("api/app/feedback/raise", r -> raise(r, r.in(), "network"));
        post("api/app/feedback/submitEarFeedback", r -> raise(r, r.in(), "ear"));
        post("api/app/feedback/OLCFeedback/raise", r -> raise(r, r.in(), "olc"));
        post("api/app/feedback/submitEditFileOrDesc", r -> supplement(r, r.body()));
        post("api/app/feedback/h5/submitEditFileOrDesc", r -> supplement(r, r.body()));
        post("api/app/feedback/OLCFeedback/submitEditFileOrDesc", r -> supplement(r, r.body()));
        get("api/app/feedback/list/v2", r -> {
            long status = r.ql("status", 0), taskType = r.ql("taskType", 0);
            List<JsonObject> l = filter(mine(r.uid()), f -> (status == 0 || tab(f) == status) && (taskType == 0 || l(f, "taskType") == taskType)
                    && (r.q("taskId") == null || r.q("taskId").isEmpty() || eq(f, "taskId", r.q("taskId")))
                    && (r.q("cloudStatus") == null || r.q("cloudStatus").isEmpty() || eq(f, "cloudStatus", r.q("cloudStatus"))));
            JsonObject p = page(l.stream().map(Feedbacks::shown).toList(), r);
            p.add("cloudStatusList", arr(List.of()));
            p.add("userAccountList", arr(List.of()));
            return new StubServer.Total(p, l.size());
        });
        get("api/app/feedback/detail", r -> fb(r.q("id"), r.uid()));
        get("api/app/feedback/detail-lite", r -> lite(fb(r.q("id"), r.uid()), r.user()));
        get("api/app/feedback/OLCFeedback/feedbackDetail", r -> judged(fb(r.q("feedbackId"), r.uid())));
        for (String p : new String[] {"api/app/feedback/h5/trialFeedbackDetail", "api/app/feedback/getFeedbackDetail"}) get(p, r -> {
            JsonObject f = judged(fb(r.q("feedbackId"), r.uid())), info = new JsonObject();
            for (String k : f.keySet()) if (!f.get(k).isJsonArray() && !f.get(k).isJsonObject()) info.add(k, f.get(k));
            // the earphone form's fields under the names the detail reads
            for (String[] k : new String[][] {{"detailDes", "des"}, {"contactInfo", "contact"}, {"recentTime", "earTime"}})
                if (!info.has(k[0]) && f.has(k[1])) info.add(k[0], f.get(k[1]));
            return put(f, "cspBugInfo", info);
        });
        get("api/app/feedback/auditOpinion", r -> {
            JsonObject f = fb(r.q("feedbackId"), r.uid());
            return o("auditOpinion", s(f, "auditOpinion"), "auditOptionName", s(f, "auditOptionName"), "statusName", s(f, "statusName"));
        });
        get("api/app/feedback/attachment", r -> {
            JsonObject f = fb(r.q("id"), r.uid());
            JsonArray all = new JsonArray();
            for (String k : new String[] {"attachmentImgList", "attachmentVideoList", "attachmentLogList", "olcLogAttachmentList"}) all.addAll(a(f, k));
            return all;
        });
        get("api/app/feedback/closeBug", r -> {
            JsonObject f = fb(r.q("id"), r.uid());
            put(f, "closed", true);
            put(f, "editSign", false);
            put(f, "statusName", "Closed");
            return null;
        });
        get("api/app/feedback/delFeedback", r -> { db.rows("feedbacks").remove(fb(r.q("id"), r.uid())); return null; });
        for (String p : new String[] {"api/app/feedback/feedbackSearch", "api/app/feedback/excludeTrialFeedbackSearch"}) post(p, r -> {
            List<JsonObject> l = search(r.uid(), r.body(), p.contains("excludeTrial"));
            return new StubServer.Total(page(l, r.body()).get("list"), l.size());
        });
        post("api/app/feedback/getUserFdTask", r -> {
            Map<String, JsonObject> byTask = new LinkedHashMap<>();
            for (JsonObject f : search(r.uid(), r.body(), false)) {
                if (l(f, "taskId") == 0) continue;
                JsonObject g = byTask.computeIfAbsent(s(f, "taskId"), k -> o("id", l(f, "taskId"), "taskId", l(f, "taskId"), "taskName", s(f, "taskName"),
                        "taskType", l(f, "taskType"), "businessId", l(f, "businessId"), "bizId", l(f, "bizId"), "total", 0));
                g.addProperty("total", l(g, "total") + 1);
            }
            return new ArrayList<>(byTask.values());
        });
        get("api/app/feedback/getAllBusinessInfo", r -> {
            long uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject bz : db.rows("businesses"))
                l.add(o("id", l(bz, "businessId"), "businessId", l(bz, "businessId"), "bizId", l(bz, "businessId"), "businessName", s(bz, "businessName"),
                        "total", filter(mine(uid), f -> eq(f, "businessId", s(bz, "businessId"))).size()));
            return l;
        });
        get("api/app/feedback/getFdTaskInfo", r -> {
            long uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : db.rows("tasks")) {
                int n = filter(mine(uid), f -> eq(f, "taskId", s(t, "id"))).size();
                if (n > 0) l.add(o("id", l(t, "id"), "name", s(t, "name"), "total", n));
            }
            return l;
        });
        get("api/app/feedback/getTrialFeedbackList", r -> {
            long type = r.ql("type", 0);
            // the trial feedback tabs ask by status: pending 1, resubmit 2, invalid 3, completed 4
            return page(filter(mine(r.uid()), f -> (r.q("taskId") == null || r.q("taskId").isEmpty() || eq(f, "taskId", r.q("taskId")))
                    && (type == 0 || l(f, "status") == type)).stream().map(Feedbacks::shown).toList(), r);
        });

        // complaints about an audit and requests for a second look
        post("api/app/feedback/complain", r -> {
            JsonObject in = r.body().deepCopy();
            long uid = r.uid();
            JsonObject f = fb(s(in, "targetId"), uid);
            in.addProperty("uid", uid);
            in.addProperty("status", 1);
            put(in, "outId", s(f, "outId"));
            put(in, "targetName", s(f, "des"));
            put(in, "createTime", Store.now());
            put(in, "taskId", f.get("taskId"));
            put(in, "taskType", f.get("taskType"));
            f.addProperty("complainSign", true);
            return db.add("complaints", in).get("id");
        });
        post("api/app/feedback/complainList", r -> {
            long uid = r.uid();
            JsonObject in = r.body();
            return page(filter(db.where("complaints", "uid", uid), c -> !in.has("status") || eq(c, "status", s(in, "status"))), in);
        });
        post("api/app/feedback/subComplaint", r -> {
            JsonObject in = r.body().deepCopy(), f = fb(s(in, "bugId"), r.uid());
            if (a(f, "retrials").size() >= 3) throw fail("no more retrial requests for this feedback");
            put(in, "createdAt", Store.now());
            // the fields the retrial detail reads: the type's name, the files with their URLs, the time
            for (JsonElement t : COMPLAINT_TYPES) if (eq(t.getAsJsonObject(), "value", s(in, "complainType"))) put(in, "typeName", s(t.getAsJsonObject(), "desc"));
            JsonArray files = new JsonArray();
            for (JsonElement e : a(in, "fileList")) files.add(o("fileName", s(e.getAsJsonObject(), "fileName"), "type", l(e.getAsJsonObject(), "type"), "url", base + "files/" + s(e.getAsJsonObject(), "key")));
            in.add("bugAttachList", files);
            put(in, "createTime", s(in, "createdAt"));
            add(f, "retrials", in);
            f.addProperty("detailComplain", true);
            return null;
        });
        get("api/app/feedback/userFdComplaint", r -> {
            JsonObject f = fb(r.q("bugId"), r.uid());
            return o("complaintList", a(f, "retrials"), "retrialSignMsg", a(f, "retrials").size() >= 3 ? "No more retrial requests" : null);
        });
        get("api/app/feedback/detailStaticInfo", r -> {
            JsonObject f = fb(r.q("bugId"), r.uid());
            return o("desc", s(f, "des"), "maxNum", 3, "num", a(f, "retrials").size(),
                    "type", COMPLAINT_TYPES);
        });

        // catalogue the feedback forms read
        get("api/app/feedback/feedbackTypes", r -> db.rows("feedbackTypes"));
        get("api/app/feedback/packages", r -> db.rows("packages"));
        get("api/app/feedback/feedbackCategories", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : db.rows("feedbackCategories"))
                if (l(c, "parentId") == 0 && (r.ql("businessId", 0) == 0 || eq(c, "businessId", r.q("businessId")))
                        && (r.ql("feedbackTypeId", 0) == 0 || eq(c, "feedbackTypeId", r.q("feedbackTypeId"))))
                    l.add(put(c.deepCopy(), "child", arr(db.where("feedbackCategories", "parentId", s(c, "id")))));
            return l;
        });
        get("api/app/feedback/getFeedBackRegionList", r -> db.rows("regions"));
        get("api/app/feedback/getModuleList", r -> Accounts.names(db.rows("modules")));
        get("api/app/feedback/OLCFeedback/getModelV2", r -> {
            List<JsonObject> hand = new ArrayList<>(), auto = new ArrayList<>();
            for (JsonObject m : db.rows("olcModels")) (b(m, "auto") ? auto : hand).add(module(m));
            return o("id", 1, "handModels", arr(hand), "autoModels", arr(auto));
        });
        get("api/app/feedback/OLCFeedback/getApplicationConfig", r -> db.where("appConfigs", "packageName", r.q("packageName")));
        get("api/app/feedback/OLCFeedback/getApplicationInfo", r -> {
            // the fields (account and the like) one gave for this app in one's latest OLC feedback on it, encrypted
            for (JsonObject f : mine(r.uid()))
                if (eq(f, "kind", "olc") && eq(f, "packageName", r.q("packageName")) && s(f, "applicationInfo") != null) return Crypto.seal(s(f, "applicationInfo"));
            return null;
        });
        post("api/app/feedback/OLCFeedback/getOlcAttachImg", r -> {
            byte[] data = db.files.get(s(r.body(), "filename"));
            if (data == null) throw fail("no such file");
            return new StubServer.Raw(200, "application/octet-stream", data);
        });
    }
}
