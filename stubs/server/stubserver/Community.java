package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Community home, rankings, academy articles (with their HTML pages), app settings and the privacy notice. */
final class Community {
    private Community() {}

    static JsonObject article(JsonObject a) {
        JsonObject v = a.deepCopy();
        put(v, "url", str(a, "coverImage"));
        put(v, "detailUrl", base + "api/app/academy/article/detail/" + str(a, "id") + ".html");
        return v;
    }

    static List<JsonObject> articles(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : l) out.add(article(a));
        out.sort((x, y) -> Long.compare(num(y, "isTop"), num(x, "isTop")));
        return out;
    }

    /** Monthly ranking (offset 0 = this month) by points earned, or by feedback count for the feedback kinds (RankingSourceType 5-7). */
    static JsonObject ranking(long uid, long monthOffset, boolean byFeedback) {
        String month = LocalDate.now().minusMonths(monthOffset).toString().substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : db.rows("users")) {
            long id = num(u, "uid"), pts = 0, fd = 0;
            for (JsonObject e : db.where("pointsLog", "uid", id)) if (eq(e, "monthDate", month) && num(e, "points") > 0) pts += num(e, "points");
            for (JsonObject f : db.where("feedbacks", "uid", id)) if (str(f, "createdAt").startsWith(month)) fd++;
            boolean shown = !u.has("showStatus") || num(u, "showStatus") == 1;
            rows.add(obj("userId", id, "name", shown ? str(u, "nickname") : "***", "avatar", shown ? str(u, "avatar") : null, "points", pts,
                    "pointsStr", String.valueOf(pts), "fdNum", fd, "fdNumStr", String.valueOf(fd)));
        }
        String key = byFeedback ? "fdNum" : "points";
        rows.sort((a, b) -> Long.compare(num(b, key), num(a, key)));
        JsonObject mine = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ranking", i + 1);
            rows.get(i).addProperty("rankName", "No." + (i + 1));
            if (num(rows.get(i), "userId") == uid) mine = rows.get(i);
        }
        JsonObject u = db.user(uid);
        return obj("title", month, "userPointsList", arr(rows.subList(0, Math.min(50, rows.size()))), "myPoints", mine,
                "showStatus", u == null || !u.has("showStatus") ? 1 : num(u, "showStatus"), "userMsg", mine == null ? null : "You are No." + num(mine, "ranking"));
    }

    static void install() {
        get("api/app/community/communityConfig", r -> {
            List<JsonObject> all = articles(db.rows("articles")), top = filter(all, a -> num(a, "isTop") == 1);
            List<JsonObject> lamps = new ArrayList<>();
            for (JsonObject a : top) lamps.add(obj("id", num(a, "id"), "hrlArticle", str(a, "title")));
            return obj("id", 1, "title", "Community", "introduction", "Test, report, earn points", "taskOpen", true,
                    "hrlOpen", !lamps.isEmpty(), "horseRaceLamp", arr(lamps), "scoreDetail", obj("scoreOpen", true),
                    "functionPosition", arr(Accounts.names(db.rows("functions"))), "bannerRegularCards", arr(top), "bannerFirstCards", arr(List.of()),
                    "bannerSecondCards", arr(List.of()), "bannerThirdCards", arr(List.of()), "dynamicsArticleList", arr(all),
                    "userPointsList", ranking(r.optUid(), 0, false).get("userPointsList"));
        });
        post("api/app/community/getUserMonthRanking", r -> {
            JsonObject in = r.body();
            long offset = in.has("monthOffset") ? num(in, "monthOffset") : num(in, "month");
            return ranking(r.optUid(), Math.abs(offset), Math.max(num(in, "type"), num(in, "sourceType")) >= 5);
        });
        get("api/app/community/showUserRankInfo", r -> { r.user().addProperty("showStatus", r.queryNum("status", 1)); return null; });
        get("api/app/community/leaderboardArticle", r -> {
            List<JsonObject> l = articles(db.rows("articles"));
            l.sort((a, b) -> Long.compare(num(b, "readNum"), num(a, "readNum")));
            return l;
        });
        get("api/app/community/CollegeConfig", r -> {
            List<JsonObject> cards = new ArrayList<>();
            // growth cards open as articles (AcademyFragment.openGrowthArticle)
            for (JsonObject a : db.rows("articles")) cards.add(obj("id", num(a, "id"), "title", str(a, "title"), "introduction", str(a, "introduction"), "collegeContent", str(a, "introduction")));
            return obj("id", 1, "title", "Academy", "introduction", "Learn how to test", "chosenArticleList", arr(articles(filter(db.rows("articles"), a -> num(a, "isTop") == 1))),
                    "functionPositionList", arr(db.rows("articleCategories")), "topFirstCards", arr(cards), "topSecondCards", arr(List.of()), "topThirdCards", arr(List.of()));
        });
        get("api/app/academy/article/list", r -> {
            long cat = r.queryNum("category", 0);
            return page(articles(filter(db.rows("articles"), a -> cat == 0 || num(a, "category") == cat)), r);
        });
        get("api/app/academy/article/category", r -> db.rows("articleCategories"));
        get("api/app/academy/article/detail/", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
            JsonObject a = db.get("articles", id);
            a.addProperty("readNum", num(a, "readNum") + 1);
            return html(str(a, "title"), "<p><i>" + esc(str(a, "introduction")) + "</i></p><p>" + esc(str(a, "content")) + "</p><p>Read " + num(a, "readNum") + " times</p>");
        });

        // app settings the start-up sync reads, and the privacy notice
        for (String p : new String[] {"api/app/user/setting/config"})
            get(p, r -> obj("articleCategoryList", arr(db.rows("articleCategories")), "taskTypeList", arr(db.rows("taskTypes"))));
        get("api/app/user/setting/getPrivacyPolicyNotice", r -> {
            JsonObject p = db.rows("privacy").get(db.rows("privacy").size() - 1);
            long uid = r.optUid();
            List<JsonObject> logs = db.where("agreeLogs", "uid", uid);
            // changed: the user agreed before, but not since this version came out
            boolean changed = uid != 0 && !logs.isEmpty() && filter(logs, a -> str(a, "createdAt").compareTo(str(p, "createdAt")) >= 0).isEmpty();
            return obj("version", num(p, "version"), "description", str(p, "description"), "enable", flag(p, "enable"),
                    "privacyPolicyChanged", changed, "userProtoChanged", changed);
        });
    }
}
