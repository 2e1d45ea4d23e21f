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
        put(v, "url", s(a, "coverImage"));
        put(v, "detailUrl", base + "api/app/academy/article/detail/" + s(a, "id") + ".html");
        return v;
    }

    static List<JsonObject> articles(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : l) out.add(article(a));
        out.sort((x, y) -> Long.compare(l(y, "isTop"), l(x, "isTop")));
        return out;
    }

    /** Monthly ranking (offset 0 = this month) by points earned, or by feedback count for the feedback kinds (RankingSourceType 5-7). */
    static JsonObject ranking(long uid, long monthOffset, boolean byFeedback) {
        String month = LocalDate.now().minusMonths(monthOffset).toString().substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : db.rows("users")) {
            long id = l(u, "uid"), pts = 0, fd = 0;
            for (JsonObject e : db.where("pointsLog", "uid", id)) if (eq(e, "monthDate", month) && l(e, "points") > 0) pts += l(e, "points");
            for (JsonObject f : db.where("feedbacks", "uid", id)) if (s(f, "createdAt").startsWith(month)) fd++;
            boolean shown = !u.has("showStatus") || l(u, "showStatus") == 1;
            rows.add(o("userId", id, "name", shown ? s(u, "nickname") : "***", "avatar", shown ? s(u, "avatar") : null, "points", pts,
                    "pointsStr", String.valueOf(pts), "fdNum", fd, "fdNumStr", String.valueOf(fd)));
        }
        String key = byFeedback ? "fdNum" : "points";
        rows.sort((a, b) -> Long.compare(l(b, key), l(a, key)));
        JsonObject mine = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("ranking", i + 1);
            rows.get(i).addProperty("rankName", "No." + (i + 1));
            if (l(rows.get(i), "userId") == uid) mine = rows.get(i);
        }
        JsonObject u = db.user(uid);
        return o("title", month, "userPointsList", arr(rows.subList(0, Math.min(50, rows.size()))), "myPoints", mine,
                "showStatus", u == null || !u.has("showStatus") ? 1 : l(u, "showStatus"), "userMsg", mine == null ? null : "You are No." + l(mine, "ranking"));
    }

    static void install() {
        get("api/app/community/communityConfig", r -> {
            List<JsonObject> all = articles(db.rows("articles")), top = filter(all, a -> l(a, "isTop") == 1);
            List<JsonObject> lamps = new ArrayList<>();
            for (JsonObject a : top) lamps.add(o("id", l(a, "id"), "hrlArticle", s(a, "title")));
            return o("id", 1, "title", "Community", "introduction", "Test, report, earn points", "taskOpen", true,
                    "hrlOpen", !lamps.isEmpty(), "horseRaceLamp", arr(lamps), "scoreDetail", o("scoreOpen", true),
                    "functionPosition", arr(Accounts.names(db.rows("functions"))), "bannerRegularCards", arr(top), "bannerFirstCards", arr(List.of()),
                    "bannerSecondCards", arr(List.of()), "bannerThirdCards", arr(List.of()), "dynamicsArticleList", arr(all),
                    "userPointsList", ranking(r.optUid(), 0, false).get("userPointsList"));
        });
        post("api/app/community/getUserMonthRanking", r -> {
            JsonObject in = r.body();
            long offset = in.has("monthOffset") ? l(in, "monthOffset") : l(in, "month");
            return ranking(r.optUid(), Math.abs(offset), Math.max(l(in, "type"), l(in, "sourceType")) >= 5);
        });
        get("api/app/community/showUserRankInfo", r -> { r.user().addProperty("showStatus", r.ql("status", 1)); return null; });
        get("api/app/community/leaderboardArticle", r -> {
            List<JsonObject> l = articles(db.rows("articles"));
            l.sort((a, b) -> Long.compare(l(b, "readNum"), l(a, "readNum")));
            return l;
        });
        get("api/app/community/CollegeConfig", r -> {
            List<JsonObject> cards = new ArrayList<>();
            // growth cards open as articles (AcademyFragment.openGrowthArticle)
            for (JsonObject a : db.rows("articles")) cards.add(o("id", l(a, "id"), "title", s(a, "title"), "introduction", s(a, "introduction"), "collegeContent", s(a, "introduction")));
            return o("id", 1, "title", "Academy", "introduction", "Learn how to test", "chosenArticleList", arr(articles(filter(db.rows("articles"), a -> l(a, "isTop") == 1))),
                    "functionPositionList", arr(db.rows("articleCategories")), "topFirstCards", arr(cards), "topSecondCards", arr(List.of()), "topThirdCards", arr(List.of()));
        });
        get("api/app/academy/article/list", r -> {
            long cat = r.ql("category", 0);
            return page(articles(filter(db.rows("articles"), a -> cat == 0 || l(a, "category") == cat)), r);
        });
        get("api/app/academy/article/category", r -> db.rows("articleCategories"));
        get("api/app/academy/article/detail/", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
            JsonObject a = db.get("articles", id);
            a.addProperty("readNum", l(a, "readNum") + 1);
            return html(s(a, "title"), "<p><i>" + esc(s(a, "introduction")) + "</i></p><p>" + esc(s(a, "content")) + "</p><p>Read " + l(a, "readNum") + " times</p>");
        });

        // app settings the start-up sync reads, and the privacy notice
        for (String p : new String[] {"api/app/user/setting/config"})
            get(p, r -> o("articleCategoryList", arr(db.rows("articleCategories")), "taskTypeList", arr(db.rows("taskTypes"))));
        get("api/app/user/setting/getPrivacyPolicyNotice", r -> {
            JsonObject p = db.rows("privacy").get(db.rows("privacy").size() - 1);
            long uid = r.optUid();
            List<JsonObject> logs = db.where("agreeLogs", "uid", uid);
            // changed: the user agreed before, but not since this version came out
            boolean changed = uid != 0 && !logs.isEmpty() && filter(logs, a -> s(a, "createdAt").compareTo(s(p, "createdAt")) >= 0).isEmpty();
            return o("version", l(p, "version"), "description", s(p, "description"), "enable", b(p, "enable"),
                    "privacyPolicyChanged", changed, "userProtoChanged", changed);
        });
    }
}
