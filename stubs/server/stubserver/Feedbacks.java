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
    static final JsonArray COMPLAINT_TYPES = arr(List.of(obj("desc", "The audit opinion is wrong", "value", 1), obj("desc", "Other", "value", 2)));

    static boolean valid(JsonObject f) { return num(f, "status") == ACCEPTED; }

    static int tab(JsonObject f) {
        long st = num(f, "status");
        return st == ACCEPTED ? (flag(f, "ended") || flag(f, "closed") ? DONE : DEALING) : st == REJECTED ? DONE : st == AUDIT_FREE ? SUBMITTED : TO_AUDIT;
    }

    /** A feedback as the lists and details read it: its points also as "point", its tab's name as "tabStr" (its status). */
    static JsonObject shown(JsonObject f) {
        JsonObject v = f.deepCopy();
        put(v, "point", num(f, "points"));
        return put(v, "tabStr", TAB_NAMES[tab(f)]);
    }

    static JsonObject fb(String id, long uid) {
        for (JsonObject f : db.rows("feedbacks"))
            if ((eq(f, "id", id) || eq(f, "feedbackId", id) || eq(f, "outId", id)) && eq(f, "uid", uid)) return f;
        throw fail("no feedback " + id);
    }

    static List<JsonObject> mine(long uid) {
        List<JsonObject> l = new ArrayList<>(db.where("feedbacks", "uid", uid));
        l.sort((a, b) -> Long.compare(num(b, "id"), num(a, "id")));
        return l;
    }

    /** Stores a new feedback from a raise request; the kind is "network", "olc" or "ear". */
    static JsonObject raise(StubServer.Req r, JsonObject in, String kind) {
        JsonObject u = r.user(), f = in.deepCopy();
        f.remove("id");
        put(f, "uid", num(u, "uid"));
        put(f, "kind", kind);
        put(f, "olcFd", kind.equals("olc"));
        put(f, "status", WAITING);
        put(f, "statusName", "To audit");
        put(f, "editSign", true);
        put(f, "kkua", r.header("kkua"));
        if (!f.has("des")) put(f, "des", str(in, "desc"));
        put(f, "desc", str(f, "des"));
        JsonObject type = db.find("feedbackTypes", "id", str(in, "feedbackTypeId"));
        if (type != null) put(f, "errorTypeStr", str(type, "name"));
        else if (in.get("olcFeedbackVo") instanceof JsonObject olc) put(f, "errorTypeStr", str(olc, "errorTypeStr")); // the OLC request's module
        else if (!f.has("errorTypeStr")) put(f, "errorTypeStr", str(in, "type"));
        JsonObject t = num(in, "taskId") == 0 ? null : db.find("tasks", "id", str(in, "taskId"));
        if (t != null) {
            for (String k : new String[] {"bizId", "businessId", "appIconUrl"}) if (!f.has(k) && t.has(k)) f.add(k, t.get(k));
            put(f, "taskName", str(t, "name"));
            put(f, "taskType", num(t, "type"));
        } else if (kind.equals("olc")) put(f, "taskType", 2); // as the feedback list opens an OLC feedback
        JsonObject biz = db.find("businesses", "packageName", str(in, "packageName"));
        if (biz != null && !f.has("businessId")) { put(f, "businessId", num(biz, "businessId")); put(f, "bizId", num(biz, "businessId")); }
        attach(f, in);
        db.add("feedbacks", f);
        put(f, "feedbackId", str(f, "id"));
        put(f, "outId", "FB" + str(f, "id"));
        put(f, "updatedAt", str(f, "createdAt"));
        return obj("id", num(f, "id"), "feedbackId", str(f, "feedbackId"));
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
                JsonObject file = el.isJsonObject() ? el.getAsJsonObject().deepCopy() : obj("key", el.getAsString());
                String key = str(file, "key") != null ? str(file, "key") : str(file, "ocsKey") != null ? str(file, "ocsKey") : str(file, "fileName");
                if (key == null) continue;
                put(file, "ocsKey", key);
                put(file, "url", base + "files/" + key);
                if (!file.has("fileName")) put(file, "fileName", key);
                String list = e.getValue().equals("OlcLog") ? "olcLogAttachmentList" : "attachment" + e.getValue() + "List";
                if (arrayAt(f, list).asList().stream().anyMatch(h -> eq(h.getAsJsonObject(), "ocsKey", key))) continue;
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
        String id = str(in, "bugId") != null ? str(in, "bugId") : str(in, "feedbackId");
        JsonObject f = fb(id, r.uid());
        if (!flag(f, "editSign")) throw fail("this feedback can no longer be changed");
        JsonObject sup = in.deepCopy();
        put(sup, "createdAt", Store.now());
        add(f, "supplements", sup);
        for (String k : new String[] {"contact", "hlink", "appxlogInfo", "olcDuration", "earMac", "earModel", "earVersion", "mobileType", "replicationRate"})
            if (in.has(k)) f.add(k, in.get(k));
        attach(f, in);
        put(f, "updatedAt", Store.now());
        return str(f, "feedbackId");
    }

    /** One's feedback with its handling flow (1 submitted, 2 audited, 3 being dealt with, 4 ended), its app, and whether it
     *  can still be closed (while being dealt with) or appealed (once ruled invalid, until appealed). */
    static JsonObject lite(JsonObject f, JsonObject u) {
        JsonObject v = shown(f);
        JsonArray who = arr(List.of(obj("name", str(u, "name"), "username", str(u, "username"))));
        JsonArray flow = new JsonArray();
        long st = num(f, "status");
        int tab = tab(f);
        flow.add(obj("type", 1, "dateTime", str(f, "createdAt"), "des", "Submitted", "user", who));
        if (st == ACCEPTED || st == REJECTED) flow.add(obj("type", 2, "dateTime", str(f, "updatedAt"), "des", "Audited", "user", new JsonArray()));
        if (tab == DEALING) flow.add(obj("type", 3, "dateTime", str(f, "updatedAt"), "des", "Being dealt with", "user", new JsonArray()));
        if (tab == DONE) flow.add(obj("type", 4, "dateTime", str(f, "updatedAt"), "des", flag(f, "closed") ? "Closed" : str(f, "statusName"), "user", new JsonArray()));
        v.add("flow", flow);
        for (String k : new String[] {"attachmentImgList", "attachmentLogList", "attachmentVideoList", "olcLogAttachmentList", "appxlogInfo"})
            if (!v.has(k)) v.add(k, new JsonArray());
        put(v, "off", tab == DEALING);
        put(v, "complain", st == REJECTED && db.where("complaints", "targetId", str(f, "id")).isEmpty());
        JsonObject biz = db.find("businesses", "businessId", str(f, "businessId"));
        if (biz != null) v.add("cspBusinessAppInfo", obj("name", str(biz, "appName"), "iconUrl", str(biz, "appIconUrl")));
        return v;
    }

    /** One's feedback as the detail screens read it: the auditor's reason for a rejection as its opinion; once judged it may be
     *  retried (retrialSign) until the retrials run out. */
    static JsonObject judged(JsonObject f) {
        JsonObject v = shown(f);
        if (num(f, "status") == REJECTED) put(v, "opinion", str(f, "invalidReason"));
        boolean more = arrayAt(f, "retrials").size() < 3;
        put(v, "retrialSign", tab(f) == DONE && more);
        if (!more) put(v, "retrialSignMsg", "No more retrial requests");
        return v;
    }

    /** An OLC module as the module view reads it: its scenes (and each scene's children) a list, empty where it has none. */
    static JsonObject module(JsonObject m) {
        JsonObject v = m.deepCopy();
        if (!v.has("bindScenesConfigList")) v.add("bindScenesConfigList", new JsonArray());
        for (JsonElement sc : arrayAt(v, "bindScenesConfigList")) if (!sc.getAsJsonObject().has("childList")) sc.getAsJsonObject().add("childList", new JsonArray());
        return v;
    }

    /** The search filter of FeedbackSearchReq / UserFdTaskReq over one's own feedback. */
    static List<JsonObject> search(long uid, JsonObject q, boolean trial) {
        return filter(mine(uid), f -> {
            if (trial && flag(f, "olcFd")) return false;
            if (str(q, "des") != null && !str(q, "des").isEmpty() && (str(f, "des") == null || !str(f, "des").toLowerCase(Locale.ROOT).contains(str(q, "des").toLowerCase(Locale.ROOT)))) return false;
            if (str(q, "feedbackId") != null && !str(q, "feedbackId").isEmpty() && !eq(f, "feedbackId", str(q, "feedbackId")) && !eq(f, "outId", str(q, "feedbackId"))) return false;
            if (num(q, "status") != 0 && !eq(f, "status", str(q, "status"))) return false;
            String at = str(f, "createdAt");
            if (str(q, "startTime") != null && !str(q, "startTime").isEmpty() && at.compareTo(str(q, "startTime")) < 0) return false;
            if (str(q, "endTime") != null && !str(q, "endTime").isEmpty() && at.substring(0, 10).compareTo(str(q, "endTime").substring(0, Math.min(10, str(q, "endTime").length()))) > 0) return false;
            return in(q, "businessIdList", str(f, "businessId")) && in(q, "taskIdList", str(f, "taskId")) && in(q, "typeList", str(f, "taskType"))
                    && in(q, "errorTypeStrList", str(f, "errorTypeStr"));
        });
    }

    static boolean in(JsonObject q, String list, String v) {
        JsonArray a = arrayAt(q, list);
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
            long status = r.queryNum("status", 0), taskType = r.queryNum("taskType", 0);
            List<JsonObject> l = filter(mine(r.uid()), f -> (status == 0 || tab(f) == status) && (taskType == 0 || num(f, "taskType") == taskType)
                    && (r.query("taskId") == null || r.query("taskId").isEmpty() || eq(f, "taskId", r.query("taskId")))
                    && (r.query("cloudStatus") == null || r.query("cloudStatus").isEmpty() || eq(f, "cloudStatus", r.query("cloudStatus"))));
            JsonObject p = page(l.stream().map(Feedbacks::shown).toList(), r);
            p.add("cloudStatusList", arr(List.of()));
            p.add("userAccountList", arr(List.of()));
            return new StubServer.Total(p, l.size());
        });
        get("api/app/feedback/detail", r -> fb(r.query("id"), r.uid()));
        get("api/app/feedback/detail-lite", r -> lite(fb(r.query("id"), r.uid()), r.user()));
        get("api/app/feedback/OLCFeedback/feedbackDetail", r -> judged(fb(r.query("feedbackId"), r.uid())));
        for (String p : new String[] {"api/app/feedback/h5/trialFeedbackDetail", "api/app/feedback/getFeedbackDetail"}) get(p, r -> {
            JsonObject f = judged(fb(r.query("feedbackId"), r.uid())), info = new JsonObject();
            for (String k : f.keySet()) if (!f.get(k).isJsonArray() && !f.get(k).isJsonObject()) info.add(k, f.get(k));
            // the earphone form's fields under the names the detail reads
            for (String[] k : new String[][] {{"detailDes", "des"}, {"contactInfo", "contact"}, {"recentTime", "earTime"}})
                if (!info.has(k[0]) && f.has(k[1])) info.add(k[0], f.get(k[1]));
            return put(f, "cspBugInfo", info);
        });
        get("api/app/feedback/auditOpinion", r -> {
            JsonObject f = fb(r.query("feedbackId"), r.uid());
            return obj("auditOpinion", str(f, "auditOpinion"), "auditOptionName", str(f, "auditOptionName"), "statusName", str(f, "statusName"));
        });
        get("api/app/feedback/attachment", r -> {
            JsonObject f = fb(r.query("id"), r.uid());
            JsonArray all = new JsonArray();
            for (String k : new String[] {"attachmentImgList", "attachmentVideoList", "attachmentLogList", "olcLogAttachmentList"}) all.addAll(arrayAt(f, k));
            return all;
        });
        get("api/app/feedback/closeBug", r -> {
            JsonObject f = fb(r.query("id"), r.uid());
            put(f, "closed", true);
            put(f, "editSign", false);
            put(f, "statusName", "Closed");
            return null;
        });
        get("api/app/feedback/delFeedback", r -> { db.rows("feedbacks").remove(fb(r.query("id"), r.uid())); return null; });
        for (String p : new String[] {"api/app/feedback/feedbackSearch", "api/app/feedback/excludeTrialFeedbackSearch"}) post(p, r -> {
            List<JsonObject> l = search(r.uid(), r.body(), p.contains("excludeTrial"));
            return new StubServer.Total(page(l, r.body()).get("list"), l.size());
        });
        post("api/app/feedback/getUserFdTask", r -> {
            Map<String, JsonObject> byTask = new LinkedHashMap<>();
            for (JsonObject f : search(r.uid(), r.body(), false)) {
                if (num(f, "taskId") == 0) continue;
                JsonObject g = byTask.computeIfAbsent(str(f, "taskId"), k -> obj("id", num(f, "taskId"), "taskId", num(f, "taskId"), "taskName", str(f, "taskName"),
                        "taskType", num(f, "taskType"), "businessId", num(f, "businessId"), "bizId", num(f, "bizId"), "total", 0));
                g.addProperty("total", num(g, "total") + 1);
            }
            return new ArrayList<>(byTask.values());
        });
        get("api/app/feedback/getAllBusinessInfo", r -> {
            long uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject bz : db.rows("businesses"))
                l.add(obj("id", num(bz, "businessId"), "businessId", num(bz, "businessId"), "bizId", num(bz, "businessId"), "businessName", str(bz, "businessName"),
                        "total", filter(mine(uid), f -> eq(f, "businessId", str(bz, "businessId"))).size()));
            return l;
        });
        get("api/app/feedback/getFdTaskInfo", r -> {
            long uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : db.rows("tasks")) {
                int n = filter(mine(uid), f -> eq(f, "taskId", str(t, "id"))).size();
                if (n > 0) l.add(obj("id", num(t, "id"), "name", str(t, "name"), "total", n));
            }
            return l;
        });
        get("api/app/feedback/getTrialFeedbackList", r -> {
            long type = r.queryNum("type", 0);
            // the trial feedback tabs ask by status: pending 1, resubmit 2, invalid 3, completed 4
            return page(filter(mine(r.uid()), f -> (r.query("taskId") == null || r.query("taskId").isEmpty() || eq(f, "taskId", r.query("taskId")))
                    && (type == 0 || num(f, "status") == type)).stream().map(Feedbacks::shown).toList(), r);
        });

        // complaints about an audit and requests for a second look
        post("api/app/feedback/complain", r -> {
            JsonObject in = r.body().deepCopy();
            long uid = r.uid();
            JsonObject f = fb(str(in, "targetId"), uid);
            in.addProperty("uid", uid);
            in.addProperty("status", 1);
            put(in, "outId", str(f, "outId"));
            put(in, "targetName", str(f, "des"));
            put(in, "createTime", Store.now());
            put(in, "taskId", f.get("taskId"));
            put(in, "taskType", f.get("taskType"));
            f.addProperty("complainSign", true);
            return db.add("complaints", in).get("id");
        });
        post("api/app/feedback/complainList", r -> {
            long uid = r.uid();
            JsonObject in = r.body();
            return page(filter(db.where("complaints", "uid", uid), c -> !in.has("status") || eq(c, "status", str(in, "status"))), in);
        });
        post("api/app/feedback/subComplaint", r -> {
            JsonObject in = r.body().deepCopy(), f = fb(str(in, "bugId"), r.uid());
            if (arrayAt(f, "retrials").size() >= 3) throw fail("no more retrial requests for this feedback");
            put(in, "createdAt", Store.now());
            // the fields the retrial detail reads: the type's name, the files with their URLs, the time
            for (JsonElement t : COMPLAINT_TYPES) if (eq(t.getAsJsonObject(), "value", str(in, "complainType"))) put(in, "typeName", str(t.getAsJsonObject(), "desc"));
            JsonArray files = new JsonArray();
            for (JsonElement e : arrayAt(in, "fileList")) files.add(obj("fileName", str(e.getAsJsonObject(), "fileName"), "type", num(e.getAsJsonObject(), "type"), "url", base + "files/" + str(e.getAsJsonObject(), "key")));
            in.add("bugAttachList", files);
            put(in, "createTime", str(in, "createdAt"));
            add(f, "retrials", in);
            f.addProperty("detailComplain", true);
            return null;
        });
        get("api/app/feedback/userFdComplaint", r -> {
            JsonObject f = fb(r.query("bugId"), r.uid());
            return obj("complaintList", arrayAt(f, "retrials"), "retrialSignMsg", arrayAt(f, "retrials").size() >= 3 ? "No more retrial requests" : null);
        });
        get("api/app/feedback/detailStaticInfo", r -> {
            JsonObject f = fb(r.query("bugId"), r.uid());
            return obj("desc", str(f, "des"), "maxNum", 3, "num", arrayAt(f, "retrials").size(),
                    "type", COMPLAINT_TYPES);
        });

        // catalogue the feedback forms read
        get("api/app/feedback/feedbackTypes", r -> db.rows("feedbackTypes"));
        get("api/app/feedback/packages", r -> db.rows("packages"));
        get("api/app/feedback/feedbackCategories", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : db.rows("feedbackCategories"))
                if (num(c, "parentId") == 0 && (r.queryNum("businessId", 0) == 0 || eq(c, "businessId", r.query("businessId")))
                        && (r.queryNum("feedbackTypeId", 0) == 0 || eq(c, "feedbackTypeId", r.query("feedbackTypeId"))))
                    l.add(put(c.deepCopy(), "child", arr(db.where("feedbackCategories", "parentId", str(c, "id")))));
            return l;
        });
        get("api/app/feedback/getFeedBackRegionList", r -> db.rows("regions"));
        get("api/app/feedback/getModuleList", r -> Accounts.names(db.rows("modules")));
        get("api/app/feedback/OLCFeedback/getModelV2", r -> {
            List<JsonObject> hand = new ArrayList<>(), auto = new ArrayList<>();
            for (JsonObject m : db.rows("olcModels")) (flag(m, "auto") ? auto : hand).add(module(m));
            return obj("id", 1, "handModels", arr(hand), "autoModels", arr(auto));
        });
        get("api/app/feedback/OLCFeedback/getApplicationConfig", r -> db.where("appConfigs", "packageName", r.query("packageName")));
        get("api/app/feedback/OLCFeedback/getApplicationInfo", r -> {
            // the fields (account and the like) one gave for this app in one's latest OLC feedback on it, encrypted
            for (JsonObject f : mine(r.uid()))
                if (eq(f, "kind", "olc") && eq(f, "packageName", r.query("packageName")) && str(f, "applicationInfo") != null) return Crypto.seal(str(f, "applicationInfo"));
            return null;
        });
        post("api/app/feedback/OLCFeedback/getOlcAttachImg", r -> {
            byte[] data = db.files.get(str(r.body(), "filename"));
            if (data == null) throw fail("no such file");
            return new StubServer.Raw(200, "application/octet-stream", data);
        });
    }
}
