/*
 * Serves the app's task endpoints from the shared store db: install registers each path with post
 * or get, and the handlers read and write the tasks, taskItems, joins, executions, answers,
 * feedbacks, surveys and evaluations rows. A user's part in a task is its joins row. join finds
 * that row, or creates it on demand when the user has joined the parent trial of a child task, or
 * was lent a phone for that trial. execute, saveAnswer and the survey answer then add executions
 * or answers rows, and finish, a whole-task answer or a survey answer marks the join finished.
 * view builds what one user sees of a task as a deep copy with derived fields: status 3 or 4 from
 * endTime, item, enrolment and feedback counts, and allowJoin only while the stored status is 1
 * and the end has not passed. In this file points are paid through Points.award only by finish and
 * the questionnaire answer, after the join is marked. finish pays the sum of the done items'
 * points, or the task's own points when it has no items.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Tasks: lists, details, joining, executing items, finishing, questionnaires, rewards, evaluations. */
final class Tasks {
    private Tasks() {}

    static JsonObject join(long uid, Object taskId) {
        for (JsonObject j : db.where("joins", "taskId", taskId)) if (eq(j, "uid", uid)) return j;
        // a trial's child task counts as joined once the trial is joined
        JsonObject t = db.find("tasks", "id", taskId);
        if (t != null && t.has("parentId") && join(uid, str(t, "parentId")) != null)
            return db.add("joins", obj("uid", uid, "taskId", num(t, "id"), "joinTime", Store.now(), "finished", false));
        // one lent a phone for a trial takes part in it (the app has no join of its own for a trial)
        for (JsonObject loan : t == null || t.has("parentId") ? List.<JsonObject>of() : db.where("loans", "uid", uid))
            if (eq(loan, "taskId", str(t, "id"))) return db.add("joins", obj("uid", uid, "taskId", num(t, "id"), "joinTime", str(loan, "lendTime"), "finished", false));
        return null;
    }

    static List<JsonObject> items(Object taskId) { return db.where("taskItems", "taskId", taskId); }

    static JsonObject execution(long uid, Object taskId, Object itemId) {
        for (JsonObject e : db.where("executions", "taskItemId", itemId)) if (eq(e, "uid", uid) && eq(e, "taskId", taskId)) return e;
        return null;
    }

    static boolean ended(JsonObject t) { String end = str(t, "endTime"); return end != null && end.compareTo(Store.now()) < 0; }

    /** A task as one user sees it: joined or not, done or not, counts of items, people and own feedback. */
    static JsonObject view(JsonObject t, long uid) {
        JsonObject v = t.deepCopy();
        Object id = str(t, "id");
        JsonObject j = uid == 0 ? null : join(uid, id);
        int done = 0;
        for (JsonObject i : items(id)) if (execution(uid, id, str(i, "id")) != null) done++;
        for (String list : new String[] {"apkList", "attachList"}) if (!v.has(list)) v.add(list, new JsonArray());
        installable(v.getAsJsonArray("apkList"));
        v.addProperty("participate", j != null);
        v.addProperty("executeStatus", j != null && flag(j, "finished") ? 1 : 0);
        v.addProperty("taskStatus", ended(t) ? 4 : 3);
        v.add("status", v.get("taskStatus")); // the app's code (3 running, 4 ended); the stored status says whether it is published
        v.addProperty("itemNum", items(id).size());
        v.addProperty("childrenNum", db.where("tasks", "parentId", id).size());
        v.addProperty("finishItemNum", done);
        v.add("taskApkVoList", v.get("apkList").deepCopy());
        v.addProperty("enrollNum", db.where("joins", "taskId", id).size());
        v.addProperty("rewardedPoints", j == null ? 0 : num(j, "rewardedPoints"));
        boolean open = !ended(t) && num(t, "status") == 1;
        v.addProperty("allowJoin", open);
        v.addProperty("joinAccess", open);
        v.addProperty("end", ended(t));
        if (!open) v.addProperty("allowJoinFalseMsg", "This task is closed");
        long[] fb = new long[4];
        for (JsonObject f : db.where("feedbacks", "taskId", id))
            if (eq(f, "uid", uid)) {
                int tab = Feedbacks.tab(f);
                fb[tab == Feedbacks.DEALING || tab == Feedbacks.SUBMITTED ? 1 : tab != Feedbacks.DONE ? 0 : Feedbacks.valid(f) ? 2 : 3]++;
            }
        v.addProperty("feedbackToAudit", fb[0]);
        v.addProperty("feedbackProcessing", fb[1]);
        v.addProperty("feedbackValid", fb[2]);
        v.addProperty("feedbackInvalid", fb[3]);
        if (!v.has("tagList")) v.add("tagList", new JsonArray());
        return v;
    }

    /** Marks each build whether the asking device may install it: a build made for one device type (the app's deviceType header) only there;
     *  its version also under apkVersionHelper, the name the install status reads. */
    static void installable(JsonArray apks) {
        StubServer.Req r = StubServer.current.get();
        String device = r == null ? null : r.header("deviceType");
        for (com.google.gson.JsonElement e : apks) {
            JsonObject apk = e.getAsJsonObject();
            apk.addProperty("canInstall", !apk.has("deviceType") || eq(apk, "deviceType", device));
            put(apk, "apkVersionHelper", str(apk, "apkVersion"));
        }
    }

    static List<JsonObject> views(List<JsonObject> tasks, long uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : tasks) l.add(view(t, uid));
        return l;
    }

    static JsonObject task(Object id) { return db.get("tasks", id); }

    /** Task list for the square: by type, open tasks, soonest to end (orderType 0, TaskOrderType.REMAINING_TIME) or newest first (1). */
    static JsonObject list(StubServer.Req r) {
        JsonObject in = r.body();
        List<JsonObject> l = filter(db.rows("tasks"), t -> !t.has("parentId") && (num(in, "taskTypeId") == 0 || eq(t, "taskTypeId", str(in, "taskTypeId")))
                && (flag(in, "showInner") || !flag(t, "inner")));
        l.sort(num(in, "orderType") == 0 ? Comparator.comparing(t -> String.valueOf(str(t, "endTime")))
                : Comparator.comparing((JsonObject t) -> String.valueOf(str(t, "startTime"))).reversed());
        return page(views(l, r.optUid()), in);
    }

    static Object joinTask(StubServer.Req r) {
        JsonObject u = r.user(), t = task(str(r.body(), "taskId"));
        long uid = num(u, "uid");
        if (num(u, "unfreezeTime") * 1000 > System.currentTimeMillis()) throw fail("your account is frozen until " + str(u, "unfreezeTime"));
        if (join(uid, str(t, "id")) != null) return null;
        if (ended(t) || num(t, "status") != 1) throw fail("This task is closed");
        db.add("joins", obj("uid", uid, "taskId", num(t, "id"), "joinTime", Store.now(), "finished", false));
        return null;
    }

    /** Records the result of one task item; code 10001 when the user has not joined the task. */
    static Object execute(StubServer.Req r) {
        JsonObject in = r.body();
        long uid = r.uid();
        Object taskId = str(in, "taskId"), itemId = str(in, "taskItemId");
        if (join(uid, taskId) == null) throw new Fail(10001, "join the task first");
        JsonObject item = db.get("taskItems", itemId);
        if (!eq(item, "taskId", taskId)) throw new Fail(10001, "this item is not part of the task");
        JsonObject e = execution(uid, taskId, itemId);
        if (e == null) e = db.add("executions", obj("uid", uid, "taskId", num(item, "taskId"), "taskItemId", num(item, "id"), "startTime", Store.now()));
        for (String k : in.keySet()) e.add(k, in.get(k));
        e.add("executionResult", in.get("executeResult"));
        e.addProperty("endTime", Store.now());
        e.addProperty("status", 1);
        return null;
    }

    /** Finishes the user's part in a task once every required item has a result, and pays its points. */
    static Object finish(StubServer.Req r) {
        long uid = r.uid();
        String taskId = r.query("taskId");
        JsonObject t = task(taskId), j = join(uid, taskId);
        if (j == null) throw fail("join the task first");
        if (flag(j, "finished")) return null;
        long points = 0;
        for (JsonObject i : items(taskId)) {
            if (execution(uid, taskId, str(i, "id")) != null) points += num(i, "points");
            else if (flag(i, "required")) throw fail("item \"" + str(i, "name") + "\" is not done yet");
        }
        if (items(taskId).isEmpty()) points = num(t, "points");
        j.addProperty("finished", true);
        j.addProperty("finishTime", Store.now());
        j.addProperty("rewardedPoints", points);
        // a trial's note (type 7) pays as an announcement, any other task as its verification; the entry leads back to the task
        if (points > 0) Points.award(uid, points, num(t, "type") == 7 ? Points.NOTE : Points.TASK, "Task: " + str(t, "name"), "taskId", num(t, "id"), "targetId", str(t, "id"),
                "bizId", num(t, "bizId"), "taskType", num(t, "type"));
        return null;
    }

    static void install() {
        post("api/app/task/list", Tasks::list);
        post("api/app/task/getAllTaskList", Tasks::list);
        get("api/app/task/taskTypeList", r -> db.rows("taskTypes"));
        get("api/app/task/taskInfo/v2", r -> view(task(r.query("taskId")), r.optUid()));
        get("api/app/task/childrenList", r -> views(db.where("tasks", "parentId", r.query("taskId")), r.optUid()));
        get("api/app/task/taskItemList", r -> {
            long uid = r.optUid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject i : items(r.query("taskId"))) {
                JsonObject v = i.deepCopy(), e = execution(uid, r.query("taskId"), str(i, "id"));
                v.addProperty("executeStatus", e == null ? 0 : 1);
                if (e != null) v.add("answerDetail", e);
                l.add(v);
            }
            return l;
        });
        post("api/app/task/participate/joinTask", Tasks::joinTask);
        post("api/app/task/participate/execute", Tasks::execute);
        get("api/app/task/participate/finish", Tasks::finish);
        get("api/app/task/participate/executionResult", r -> {
            long uid = r.uid();
            return filter(db.where("executions", "taskId", r.query("taskId")), e -> eq(e, "uid", uid));
        });
        get("api/app/task/participate/taskItemExecutionResult", r -> {
            JsonObject e = execution(r.uid(), r.query("taskId"), r.query("taskItemId"));
            return e == null ? new JsonObject() : obj("executeResult", e.get("executeResult"), "blockReason", e.get("blockReason"),
                    "attachmentImgList", e.get("imgAttachmentList"));
        });
        post("api/app/task/participate/taskItemDefectList", r -> {
            JsonObject in = r.body();
            long uid = r.uid();
            return page(filter(db.rows("feedbacks"), f -> eq(f, "uid", uid) && eq(f, "taskId", str(in, "taskId"))
                    && (num(in, "taskItemId") == 0 || eq(f, "taskItemId", str(in, "taskItemId")))), in);
        });
        post("api/app/task/participate/taskFeedbackList", r -> {
            JsonObject in = r.body();
            long uid = r.uid();
            List<JsonObject> mine = filter(db.rows("feedbacks"), f -> eq(f, "uid", uid) && eq(f, "taskId", str(in, "taskId"))
                    && (num(in, "taskItemId") == 0 || eq(f, "taskItemId", str(in, "taskItemId"))));
            List<JsonObject> shown = in.has("feedbackStatus") && !in.get("feedbackStatus").isJsonNull()
                    ? filter(mine, f -> eq(f, "status", str(in, "feedbackStatus"))) : mine;
            JsonObject p = page(shown, in);
            p.addProperty("tabTotal", mine.size());
            p.addProperty("tabProportion", mine.isEmpty() ? "0%" : Math.round(100.0 * shown.size() / mine.size()) + "%");
            return p;
        });
        post("api/app/task/myTaskList", r -> {
            JsonObject in = r.body();
            long uid = r.uid(), status = num(in, "status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject j : db.where("joins", "uid", uid))
                if ((flag(j, "finished") ? 1 : 0) == status) l.add(view(task(str(j, "taskId")), uid));
            return page(l, in);
        });
        get("api/app/task/runningTaskList", r -> running(r));
        get("api/app/task/runningTaskListV2", r -> running(r));

        // questionnaires
        get("api/app/task/survey/info", r -> db.get("surveys", r.query("surveyId")));
        post("api/app/task/survey/answer", r -> {
            JsonObject in = r.body(), survey = db.get("surveys", str(in, "id"));
            long uid = r.uid();
            for (JsonObject a : db.where("surveyAnswers", "surveyId", str(survey, "id")))
                if (eq(a, "uid", uid)) throw new Fail(40012, "you have already filled in this questionnaire");
            JsonObject a = in.deepCopy();
            a.remove("id");
            a.addProperty("uid", uid);
            a.addProperty("surveyId", num(survey, "id"));
            db.add("surveyAnswers", a);
            String taskId = str(in, "taskId") != null && num(in, "taskId") != 0 ? str(in, "taskId") : str(survey, "taskId");
            JsonObject t = taskId == null ? null : db.find("tasks", "id", taskId);
            long points = num(survey, "points");
            if (t != null) {
                JsonObject j = join(uid, taskId);
                if (j == null) j = db.add("joins", obj("uid", uid, "taskId", num(t, "id"), "joinTime", Store.now()));
                j.addProperty("finished", true);
                j.addProperty("rewardedPoints", points);
            }
            if (points > 0) Points.award(uid, points, Points.QUESTIONNAIRE, "Questionnaire: " + str(survey.getAsJsonObject("baseInfo"), "name"), "taskId", t == null ? null : num(t, "id"),
                    "targetId", taskId, "bizId", t == null ? null : num(t, "bizId"), "taskType", t == null ? null : num(t, "type"));
            return obj("points", points, "taskName", t == null ? null : str(t, "name"), "baseInfo", survey.get("baseInfo"));
        });

        // reward material / item results sent with attachments
        post("api/app/task/participate/submitRewardOrItemResult", r -> saveAnswer(r, null));
        post("api/app/task/participate/updateRewardOrItemResult", r -> saveAnswer(r, str(r.body(), "taskAnswerDetailId")));
        post("api/app/task/participate/rewardList", r -> {
            JsonObject in = r.body();
            long uid = r.uid();
            return page(filter(db.rows("answers"), a -> eq(a, "uid", uid) && (num(in, "taskId") == 0 || eq(a, "taskId", str(in, "taskId")))
                    && (!in.has("auditStatus") || eq(a, "auditStatus", str(in, "auditStatus")))
                    && (!in.has("auditResult") || flag(a, "auditResult") == (num(in, "auditResult") == 1))), in);
        });
        get("api/app/task/participate/taskAnswerDetail", r -> {
            long uid = r.uid();
            for (JsonObject a : db.rows("answers"))
                if (eq(a, "uid", uid) && (eq(a, "id", r.query("rewardId")) || (r.query("rewardId") == null || r.query("rewardId").isEmpty()) && eq(a, "taskItemId", r.query("taskItemId"))))
                    return a;
            throw fail("no such answer");
        });
        get("api/app/task/getCardReward", r -> {
            JsonObject c = db.get("cardRewards", r.query("id"));
            if (!eq(c, "uid", r.uid())) throw fail("no such card");
            return c;
        });

        // evaluations, pop-ups, red dots
        get("api/app/task/taskEvaluateList", r -> db.where("evaluations", "taskId", r.query("taskId")));
        post("api/app/task/taskEvaluateSubmit", r -> {
            JsonObject in = r.body().deepCopy();
            in.addProperty("uid", r.uid());
            in.addProperty("nickname", str(r.user(), "nickname"));
            return db.add("evaluations", in).get("id");
        });
        get("api/app/task/taskUserEvaluateInfo", r -> {
            long uid = r.uid();
            for (JsonObject e : db.where("evaluations", "taskId", r.query("taskId"))) if (eq(e, "uid", uid)) return e;
            return obj("taskId", r.query("taskId"), "evaluation", false);
        });
        get("api/app/task/activityTask/joinPopUps", r -> db.rows("popUps"));
        get("api/app/task/redDotList", r -> db.where("redDots", "uid", r.uid()));
    }

    /** The tasks a user has joined and not finished, with what a feedback on them must carry. */
    static List<JsonObject> running(StubServer.Req r) {
        long uid = r.uid(), biz = r.queryNum("businessId", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject j : db.where("joins", "uid", uid)) {
            JsonObject t = db.find("tasks", "id", str(j, "taskId"));
            if (t == null || flag(j, "finished") || ended(t) || biz != 0 && num(t, "businessId") != biz) continue;
            JsonObject v = view(t, uid);
            v.addProperty("inner", flag(t, "inner"));
            l.add(v);
        }
        return l;
    }

    static Object saveAnswer(StubServer.Req r, String id) {
        JsonObject in = r.body();
        long uid = r.uid();
        JsonObject a = id == null ? null : db.find("answers", "id", id);
        if (id != null && (a == null || !eq(a, "uid", uid))) throw fail("no such answer");
        if (a == null) {
            JsonObject t = task(str(in, "taskId"));
            a = db.add("answers", obj("uid", uid, "taskId", num(t, "id"), "taskName", str(t, "name"), "icon", str(t, "appIconUrl"),
                    "outId", db.nextId(), "createTime", Store.now()));
        }
        for (String k : in.keySet()) if (!k.equals("taskAnswerDetailId")) a.add(k, in.get(k));
        a.add("imgList", in.get("imgAttachmentList"));
        a.addProperty("auditStatus", 0);
        a.addProperty("updateTime", Store.now());
        a.addProperty("startTime", str(a, "createTime"));
        if (num(in, "taskItemId") != 0 && join(uid, str(in, "taskId")) != null && execution(uid, str(in, "taskId"), str(in, "taskItemId")) == null)
            db.add("executions", obj("uid", uid, "taskId", num(in, "taskId"), "taskItemId", num(in, "taskItemId"), "executeResult", in.get("executeResult"),
                    "executionResult", in.get("executeResult"), "startTime", Store.now(), "endTime", Store.now(), "status", 1));
        // an answer for the whole task (a trial's reward material) finishes the user's join
        JsonObject j = num(in, "taskItemId") == 0 ? join(uid, str(in, "taskId")) : null;
        if (j != null && !flag(j, "finished")) { j.addProperty("finished", true); j.addProperty("finishTime", Store.now()); }
        return a.get("id");
    }
}
