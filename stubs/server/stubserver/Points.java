package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Points and the mall: ledger, balance, exchanges, bank cards and ID check, account freeze, check-ins, activities, trial devices. */
final class Points {
    private Points() {}

    /** Exchange order states as the app reads them: open (can be cancelled), goods pending, delivered, closed. */
    static final int OPEN = 1, PENDING = 2, DELIVERED = 3, CLOSED = 7;
    /** Point sources (the app's PointSourceEnum); sign-ins (7) and exchanges (9) have no page to open. */
    static final int FEEDBACK = 1, QUESTIONNAIRE = 2, TASK = 3, REWARD = 4, NOTE = 5;

    /** Points to money, as the exchange screens show it. */
    static final double EX_RT = 0.1;

    /** Books points for a user (negative = spent); extra key/value pairs go into the entry. */
    static JsonObject award(long uid, long points, int pointSource, String desc, Object... extra) {
        JsonObject e = obj(extra);
        put(e, "uid", uid);
        put(e, "points", points);
        put(e, "type", points >= 0 ? 2 : 1);
        put(e, "pointSource", pointSource);
        put(e, "source", desc);
        put(e, "desc", desc);
        put(e, "optionExplain", desc);
        put(e, "createTime", Store.now());
        put(e, "monthDate", Store.month());
        put(e, "accountType", 1);
        put(e, "frozen", false);
        put(e, "immediate", true);
        return db.add("pointsLog", e);
    }

    static long balance(long uid) {
        long sum = 0;
        for (JsonObject e : db.where("pointsLog", "uid", uid)) sum += num(e, "points");
        return sum;
    }

    static long earned(long uid) {
        long sum = 0;
        for (JsonObject e : db.where("pointsLog", "uid", uid)) sum += Math.max(0, num(e, "points"));
        return sum;
    }

    /** Exchanges points for the items asked for (catalogue price and stock), or, with no items, cashes out the points asked for. */
    static JsonObject exchange(StubServer.Req r) {
        JsonObject in = r.body();
        long uid = r.uid(), points = 0, count = 0;
        List<JsonObject[]> picked = new ArrayList<>();
        for (JsonElement e : arrayAt(in, "items")) {
            JsonObject it = e.getAsJsonObject(), item = db.find("mallItems", "id", str(it, "id"));
            long num = Math.max(1, num(it, "exchangeNum"));
            if (item == null) throw fail("no item " + str(it, "id"));
            if (num(item, "stock") < num) throw fail("\"" + str(item, "name") + "\" is sold out");
            points += num(item, "points") * num;
            count += num;
            picked.add(new JsonObject[] {item, obj("num", num)});
        }
        if (picked.isEmpty()) { points = num(in, "points"); count = 1; }
        if (picked.isEmpty() && db.find("cards", "uid", uid) == null) throw new Fail(21037, "bind a bank card to cash out");
        if (points <= 0) throw fail("nothing to exchange");
        if (balance(uid) < points) throw fail("not enough points: " + balance(uid) + " available, " + points + " needed");
        JsonObject addr = num(in, "addressId") == 0 ? null : db.find("addresses", "id", str(in, "addressId"));
        for (JsonObject[] p : picked) if (num(p[0], "type") == 2 && addr == null) throw fail("\"" + str(p[0], "name") + "\" is sent to an address: choose one");
        JsonObject rec = in.deepCopy();
        put(rec, "uid", uid);
        put(rec, "status", OPEN);
        put(rec, "applyTime", Store.now());
        put(rec, "exchangePoints", points);
        put(rec, "count", count);
        put(rec, "receivedAmount", String.format("%.2f", points * EX_RT - tax(points)));
        put(rec, "userTax", String.format("%.2f", tax(points)));
        put(rec, "applyDesc", picked.isEmpty() ? "Cash out" : str(picked.get(0)[0], "name"));
        if (picked.isEmpty() && !rec.has("exchangeType")) put(rec, "exchangeType", 1);
        if (addr != null) {
            put(rec, "cspMemberAddresses", addr);
            put(rec, "receiveName", str(addr, "recipientName"));
            put(rec, "receiveMobile", str(addr, "phoneNumber"));
            put(rec, "receiveAddr", str(addr, "province") + " " + str(addr, "city") + " " + str(addr, "detailedAddress"));
        }
        db.add("exchanges", rec);
        put(rec, "goodsOrderId", "EX" + num(rec, "id"));
        JsonArray cards = new JsonArray();
        for (JsonObject[] p : picked) {
            p[0].addProperty("stock", num(p[0], "stock") - num(p[1], "num"));
            for (int i = 0; num(p[0], "type") == 3 && i < num(p[1], "num"); i++) {
                // a virtual card is handed out at once: its number (cardNumber) and code (cardKey) travel encrypted, and a message (push 34) leads to it
                String number = "GC" + num(rec, "id") + "-" + (i + 1), code = Long.toString(Double.doubleToLongBits(Math.random()) & 0xffffffffL, 36).toUpperCase();
                JsonObject card = db.add("cardRewards", obj("uid", uid, "exchangeId", num(rec, "id"), "cardNumber", Crypto.seal(number), "cardKey", Crypto.seal(code),
                        "auditTime", Store.now(), "appShowWord", str(p[0], "name")));
                cards.add(obj("cardId", Crypto.seal(number), "password", Crypto.seal(code)));
                db.add("messages", obj("uid", uid, "classification", 2, "kindName", "Points", "title", "Your card is ready", "message", str(p[0], "name") + ": your card is ready.",
                        "notifyTime", Store.now(), "read", false, "paramJson", obj("type", "34", "id", str(card, "id")).toString()));
            }
        }
        if (cards.size() > 0) { put(rec, "virtualCardInfo", cards); put(rec, "status", DELIVERED); }
        award(uid, -points, 9, "Exchange: " + str(rec, "applyDesc"), "targetId", str(rec, "id"));
        return obj("id", num(rec, "id"), "applyTime", str(rec, "applyTime"), "count", count, "signUrl", str(db.find("cards", "uid", uid), "signUrl"));
    }

    /** Income tax on a cash-out: 20% of the amount above 800. */
    static double tax(long points) { return Math.max(0, points * EX_RT - 800) * 0.2; }

    static void install() {
        get("api/app/user/points/accountPoints", r -> {
            long uid = r.uid(), frozen = 0;
            for (JsonObject e : db.where("pointsLog", "uid", uid)) if (flag(e, "frozen")) frozen += num(e, "points");
            return obj("pointBalance", balance(uid) - frozen, "totalPoint", earned(uid), "frozenPoints", frozen, "exRt", Math.round(EX_RT * 1000),
                    "totalTrailPoint", 0, "trailPointBalance", 0);
        });
        get("api/app/user/account/infoPlus", r -> {
            JsonObject u = r.user();
            long uid = num(u, "uid"), frozen = 0;
            for (JsonObject e : db.where("pointsLog", "uid", uid)) if (flag(e, "frozen")) frozen += num(e, "points");
            // the rank is the highest of the levels the user's growth value has reached
            long level = growth(uid) / 100 + 1;
            JsonObject rank = null;
            for (JsonObject v : db.rows("levels")) if (num(v, "level") <= level && (rank == null || num(v, "level") > num(rank, "level"))) rank = v;
            return List.of(obj("accountName", "Points", "accountType", 1, "type", num(u, "userType"), "exchangeTypes", "12", "totalPoint", earned(uid),
                    "pointBalance", balance(uid), "frozenPoints", frozen, "exRt", Math.round(EX_RT * 1000), "bindCard", db.find("cards", "uid", uid) != null,
                    "avatar", str(u, "avatar"), "rank", str(rank, "name"), "icon", str(rank, "icon")));
        });
        for (String p : new String[] {"api/app/user/points/pointsDetailList"}) post(p, r -> {
            JsonObject in = r.body();
            long uid = r.uid();
            List<JsonObject> all = new ArrayList<>(db.where("pointsLog", "uid", uid));
            all.sort((x, y) -> Long.compare(num(y, "id"), num(x, "id")));
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonObject e : all) {
                JsonObject m = months.computeIfAbsent(str(e, "monthDate"), k -> obj("monthDate", k, "incomePoints", 0, "expenditurePoints", 0));
                String k = num(e, "points") >= 0 ? "incomePoints" : "expenditurePoints";
                m.addProperty(k, num(m, k) + Math.abs(num(e, "points")));
            }
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject e : filter(all, e -> str(in, "monthDate") == null || str(in, "monthDate").isEmpty() || eq(e, "monthDate", str(in, "monthDate")))) {
                JsonObject v = e.deepCopy();
                put(v, "points", Math.abs(num(e, "points")));
                shown.add(v);
            }
            JsonObject result = page(shown, in);
            result.add("monthPointList", arr(months.values()));
            return result;
        });
        get("api/app/user/points/getPointDetail", r -> {
            JsonObject e = db.get("pointsLog", r.query("detailId"));
            if (!eq(e, "uid", r.uid())) throw fail("no such entry");
            JsonObject v = e.deepCopy();
            put(v, "points", Math.abs(num(e, "points")));
            put(v, "accountName", "Points");
            // the button the app shows for a source it can open: 1 "view" for feedback and reward material, 2 "go" for tasks, questionnaires and notes
            long src = num(e, "pointSource");
            put(v, "buttonType", src == FEEDBACK || src == REWARD ? 1 : src == QUESTIONNAIRE || src == TASK || src == NOTE ? 2 : 0);
            return v;
        });
        get("api/app/user/points/pointPreCalculate", r -> { r.user(); return String.format("%.2f", tax(r.queryNum("pointPreCalculate", 0))); });
        post("api/app/user/points/getExchangeItemsPlus", r -> {
            JsonObject addr = null;
            for (JsonObject a : db.where("addresses", "uid", r.uid())) if (addr == null || flag(a, "isDefault")) addr = a;
            JsonObject reply = obj("status", obj("code", OK, "description", "success"), "data", arr(db.rows("mallItems")), "address", addr);
            return new StubServer.Raw(200, "application/json;charset=UTF-8", reply.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        post("api/app/user/points/applyPointsExchange", Points::exchange);
        post("api/app/user/points/applyPointsExchangePlus", Points::exchange);
        for (String p : new String[] {"api/app/user/points/pointsExchangeRecordList", "api/app/user/points/pointsExchangeRecordListPlus"}) post(p, r -> {
            List<JsonObject> l = new ArrayList<>(db.where("exchanges", "uid", r.uid()));
            l.sort((x, y) -> Long.compare(num(y, "id"), num(x, "id")));
            return page(l, r.body());
        });
        get("api/app/user/points/pointsExchangeDetail", r -> {
            JsonObject e = db.get("exchanges", r.query("applyId"));
            if (!eq(e, "uid", r.uid())) throw fail("no such exchange");
            return obj("list", arr(List.of(e)), "hasMore", false);
        });
        get("api/app/user/points/cancelPointsExchange", r -> {
            long uid = r.uid();
            JsonObject e = db.get("exchanges", r.query("applyId"));
            if (!eq(e, "uid", uid)) throw fail("no such exchange");
            // the app's rule: an open order, or one still pending for cash (1) or a card (3)
            if (num(e, "status") != OPEN && !(num(e, "status") == PENDING && (num(e, "exchangeType") == 1 || num(e, "exchangeType") == 3)))
                throw fail("this exchange can no longer be cancelled");
            e.addProperty("status", CLOSED);
            for (JsonElement it : arrayAt(e, "items")) {
                JsonObject item = db.find("mallItems", "id", str(it.getAsJsonObject(), "id"));
                if (item != null) item.addProperty("stock", num(item, "stock") + Math.max(1, num(it.getAsJsonObject(), "exchangeNum")));
            }
            award(uid, num(e, "exchangePoints"), 9, "Exchange cancelled: " + str(e, "applyDesc"), "targetId", str(e, "id"));
            return "cancelled";
        });

        // bank card, contract and ID check for cash-outs
        post("api/app/user/account/bindCard", r -> {
            JsonObject u = r.user(), in = r.in();
            String phone = Accounts.b64(in, "mobilePhone");
            db.checkCode(phone, str(in, "captcha"));
            if (db.find("cards", "uid", num(u, "uid")) != null) throw fail("a card is already bound, unbind it first");
            JsonObject c = db.add("cards", obj("uid", num(u, "uid"), "freelancerName", str(in, "name"), "mobilePhone", mask(phone),
                    "idCardNo", mask(Accounts.b64(in, "idCardNo")), "bankCardNo", mask(Accounts.b64(in, "bankCardNo")), "signStatus", 0, "idCardPhoto", false));
            put(c, "freelancerId", num(c, "id"));
            put(c, "signUrl", base + "h5/sign_contract?id=" + num(c, "id"));
            return obj("freelancerId", num(c, "freelancerId"), "idCardPhoto", false);
        });
        get("api/app/user/account/queryCards", r -> db.where("cards", "uid", r.uid()));
        get("api/app/user/account/sendSignMsg", r -> {
            List<JsonObject> l = db.where("cards", "uid", r.uid());
            for (JsonObject c : l) if (eq(c, "signUrl", r.query("signUrl"))) c.addProperty("signStatus", 1);
            return l;
        });
        post("api/app/user/account/unbindCard", r -> {
            JsonObject u = r.user(), in = r.in();
            db.checkCode(str(u, "username"), str(in, "captcha"));
            if (!db.rows("cards").removeIf(c -> (str(in, "cardId") == null || eq(c, "id", str(in, "cardId"))) && eq(c, "uid", num(u, "uid")))) throw fail("no such card");
            return null;
        });
        post("api/app/user/points/uploadFileForUp", r -> {
            Misc.Part f = Misc.file(r);
            r.user();
            if (f == null) throw fail("no file in the upload");
            String key = "idcard-" + db.nextId() + "-" + f.name;
            db.putFile(key, f.data);
            return obj("fileId", key);
        });
        post("api/app/user/points/idCardAuth", r -> {
            JsonObject in = r.body(), c = db.find("cards", "uid", r.uid());
            if (c == null) throw fail("bind a card first");
            if (!db.files.containsKey(str(in, "frontImgId")) || !db.files.containsKey(str(in, "backImgId"))) throw fail("upload both sides of the ID card");
            c.add("frontImgId", in.get("frontImgId"));
            c.add("backImgId", in.get("backImgId"));
            c.addProperty("idCardPhoto", true);
            return null;
        });

        // freeze state, read on every start
        get("api/app/user/account/status", r -> {
            JsonObject u = r.user();
            long until = num(u, "unfreezeTime");
            return obj("unfreezeTime", until * 1000 > System.currentTimeMillis() ? until : 0, "appSuperWhite", flag(db.get("roles", str(u, "roleId")), "appSuperWhite"),
                    "reLogin", flag(u, "reLogin"), "reLoginMsg", str(u, "reLoginMsg"));
        });

        // growth value check-in
        get("api/app/user/growthValueCheckIn/checkIn", r -> {
            long uid = r.uid();
            String day = LocalDate.now().toString();
            for (JsonObject c : db.where("checkIns", "uid", uid)) if (eq(c, "day", day)) throw fail("already checked in today");
            db.add("checkIns", obj("uid", uid, "day", day, "growthValue", 5));
            return null;
        });
        get("api/app/user/growthValueCheckIn/checkList", r -> {
            List<JsonObject> week = new ArrayList<>(), mine = db.where("checkIns", "uid", r.uid());
            LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) {
                String day = monday.plusDays(i).toString();
                week.add(obj("day", day, "growthValue", 5, "today", day.equals(today.toString()), "check", !filter(mine, c -> eq(c, "day", day)).isEmpty()));
            }
            return week;
        });
        get("api/app/user/growthValueCheckIn/getCheckInfo", r -> {
            long g = growth(r.uid()), level = g / 100 + 1;
            // the member levels, each over the growth values that give it (level n: (n-1)*100 to n*100-1)
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject v : db.rows("levels")) ranks.add(obj("name", str(v, "name"), "icon", str(v, "icon"), "privilege", str(v, "privilege"),
                    "leftInterval", (num(v, "level") - 1) * 100, "rightInterval", num(v, "level") * 100 - 1));
            return obj("growthValue", g, "rankLevel", level, "progressName", "Lv" + level, "progressBar", g % 100, "userLevelPercentage", (g % 100) + "%",
                    "rankList", ranks);
        });

        // sign-in activity (one week of days)
        get("api/app/user/user/info/getUserSignActivity", r -> signInfo(r.uid(), db.find("signActivities", "businessType", r.queryNum("businessType", 1))));
        post("api/app/user/user/info/userSign", r -> sign(r.uid(), r.query("activityId"), r.query("signTime")));
        post("api/app/user/user/info/userContinuitySign", r -> sign(r.uid(), r.query("activityId"), r.query("continuityTime")));

        // activities
        post("api/app/user/active/myList", r -> {
            JsonObject in = r.body();
            long uid = r.uid();
            return page(filter(db.where("activeJoins", "uid", uid), a -> num(in, "type") == 0 || eq(a, "type", str(in, "type"))), in);
        });
        get("api/app/user/active/join", r -> {
            long uid = r.uid();
            for (JsonObject a : db.where("activeJoins", "uid", uid)) if (eq(a, "activeId", r.query("id"))) throw fail("already joined");
            return db.add("activeJoins", obj("uid", uid, "activeId", r.queryNum("id", 0), "type", 1, "joinTime", Store.now())).get("id");
        });
        get("api/app/user/active/detail", r -> {
            long uid = r.uid(), fb = db.where("feedbacks", "uid", uid).size(), pts = earned(uid);
            List<JsonObject> joins = db.where("activeJoins", "uid", uid);
            // days: the length of a check-in round, the ladder of the sign-in activity the check-in screen shows
            return obj("days", num(db.find("signActivities", "businessType", 1), "ladderDay"), "finishNum", joins.size(), "failNum", 0, "needFeedbackNum", Math.max(0, 3 - fb),
                    "needPoints", Math.max(0, 100 - pts), "lastActiveInfo", joins.isEmpty() ? null : joins.get(joins.size() - 1));
        });

        // trial devices lent to the user
        get("api/app/user/account/getModelHistory", r -> {
            // each mail's send and return records travel as JSON text (sendVo / returnVo), as the app parses them
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject loan : db.where("loans", "uid", r.uid())) {
                JsonObject v = loan.deepCopy();
                JsonArray mails = new JsonArray();
                for (JsonElement m : arrayAt(loan, "mails"))
                    mails.add(obj("sendVo", str(m.getAsJsonObject(), "send"), "returnVo", str(m.getAsJsonObject(), "return")));
                v.add("mails", mails);
                l.add(v);
            }
            return page(l, r);
        });
        get("api/app/user/account/returnRequestInfo", r -> obj("list", arr(db.rows("returnReasons")), "requestInfoStr", "1_Courier,2_In person|1_Trial finished,2_Device fault,4_Other"));
        post("api/app/user/account/returnPrototypePhone", r -> {
            JsonObject in = r.body(), loan = null;
            for (JsonObject x : db.where("loans", "uid", r.uid())) if (eq(x, "guid", str(in, "guid"))) loan = x;
            if (loan == null) throw fail("no such device");
            loan.add("returnRequest", in);
            loan.addProperty("modelStatus", 2);
            loan.addProperty("modelStatusName", "Returning");
            loan.addProperty("canReturn", 0);
            // the return parcel shows in the logistics beside the one that brought the phone
            if (str(in, "mailNo") != null && !str(in, "mailNo").isEmpty()) {
                if (!loan.has("mails")) loan.add("mails", new JsonArray());
                loan.getAsJsonArray("mails").add(obj("return", obj("id", db.nextId(), "handleType", 2, "mailNo", str(in, "mailNo"), "canConfirm", 0,
                        "sfinfo", arr(List.of(obj("acceptTime", Store.now(), "remark", "Return parcel registered", "acceptAddress", ""))))));
            }
            return null;
        });
        post("api/app/user/account/confirmMail", r -> {
            JsonObject in = r.body();
            for (JsonObject loan : db.where("loans", "uid", r.uid()))
                for (JsonElement m : arrayAt(loan, "mails"))
                    for (String k : new String[] {"send", "return"}) {
                        JsonObject rec = m.getAsJsonObject().getAsJsonObject(k);
                        if (rec == null || !eq(rec, "id", str(in, "id"))) continue;
                        rec.add("confirmMsg", in.get("confirmMsg"));
                        rec.add("confirmUserStatus", in.get("confirmUserStatus"));
                        rec.addProperty("canConfirm", 0);
                        return null;
                    }
            throw fail("no such mail");
        });
    }

    /** Growth value: what the user's check-ins earned. */
    static long growth(long uid) {
        long g = 0;
        for (JsonObject c : db.where("checkIns", "uid", uid)) g += num(c, "growthValue");
        return g;
    }

    /** Masks the middle of a number, keeping its length and the first 6 and last 4 (the ends the bank screen shows). */
    static String mask(String v) { return v == null || v.length() < 11 ? v : v.substring(0, 6) + "*".repeat(v.length() - 10) + v.substring(v.length() - 4); }

    static JsonObject signInfo(long uid, JsonObject act) {
        if (act == null) throw fail("no sign-in activity");
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
        List<String> signed = new ArrayList<>();
        int repairs = 0;
        for (JsonObject s : db.where("signs", "uid", uid))
            if (eq(s, "activityId", str(act, "activityId"))) { signed.add(str(s, "day")); if (flag(s, "repair") && str(s, "day").compareTo(monday.toString()) >= 0) repairs++; }
        JsonArray days = new JsonArray();
        long ladder = num(act, "ladderDay"), point = num(act, "signPoint");
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            boolean isSigned = signed.contains(d.toString());
            days.add(obj("signTime", d.toString(), "isSign", isSigned ? 1 : 0, "isToday", d.equals(today) ? 1 : 0, "canSign", d.equals(today) && !isSigned ? 1 : 0,
                    "isRepairSign", d.isBefore(today) && !isSigned ? 1 : 0, "isLadder", i + 1 == ladder ? 1 : 0, "ladderDay", i + 1, "signPoint", point));
        }
        int run = 0;
        for (LocalDate d = signed.contains(today.toString()) ? today : today.minusDays(1); signed.contains(d.toString()); d = d.minusDays(1)) run++;
        long pts = 0;
        for (JsonObject e : db.where("pointsLog", "uid", uid)) if (num(e, "pointSource") == 7) pts += num(e, "points");
        return obj("activityId", num(act, "activityId"), "isOpen", 1, "continuitySign", run, "points", pts, "signPoint", point, "repairCard", Math.max(0, 2 - repairs),
                "repairNum", repairs, "repairPoints", num(act, "repairPoints"), "signInfoList", days,
                "progressBarList", arr(List.of(obj("ladderDay", ladder, "signPoint", num(act, "repairPoints"), "isComplete", run >= ladder ? 1 : 0))));
    }

    /** Signs in today, or, with a past day, uses a repair card for it; either pays the activity's points. */
    static Object sign(long uid, String activityId, String day) {
        JsonObject act = db.find("signActivities", "activityId", activityId);
        if (act == null) throw fail("no sign-in activity " + activityId);
        String today = LocalDate.now().toString(), d;
        try {
            d = day == null || day.isEmpty() ? today : LocalDate.parse(day.substring(0, Math.min(10, day.length()))).toString();
        } catch (java.time.format.DateTimeParseException e) {
            throw fail("not a day: " + day);
        }
        if (d.compareTo(today) > 0) throw fail("that day has not come yet");
        for (JsonObject s : db.where("signs", "uid", uid)) if (eq(s, "activityId", activityId) && eq(s, "day", d)) throw fail("already signed in on " + d);
        boolean repair = !d.equals(today);
        if (repair && num(signInfo(uid, act), "repairCard") <= 0) throw fail("no repair cards left this week");
        db.add("signs", obj("uid", uid, "activityId", num(act, "activityId"), "day", d, "repair", repair));
        award(uid, num(act, "signPoint"), 7, repair ? "Repaired sign-in " + d : "Daily sign-in");
        return null;
    }
}
