package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The backend's in-memory data: tables of JSON rows, users, tokens, SMS codes and uploaded files. */
public final class Store {
    /** Lifetime of an access token and of a refresh token, in ms. */
    public static long tokenTtl = 2 * 3600_000L, refreshTtl = 30 * 24 * 3600_000L;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    public synchronized List<JsonObject> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    /** Stores a row, giving it an id and a creation time when it has none. */
    public synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", ++seq);
        if (!row.has("createdAt")) row.addProperty("createdAt", now());
        rows(table).add(row);
        return row;
    }

    public synchronized long nextId() { return ++seq; }

    public JsonObject find(String table, String key, Object value) {
        for (JsonObject r : rows(table)) if (eq(r, key, value)) return r;
        return null;
    }

    public List<JsonObject> where(String table, String key, Object value) { return filter(rows(table), r -> eq(r, key, value)); }

    /** The row with this id, or a refusal naming the table. */
    public JsonObject get(String table, Object id) {
        JsonObject r = find(table, "id", id);
        if (r == null) throw fail("no " + table + " with id " + id);
        return r;
    }

    public JsonObject user(long uid) { return find("users", "uid", uid); }

    public JsonObject userByName(String username) { return username == null ? null : find("users", "username", username); }

    public synchronized JsonObject addUser(JsonObject u) {
        u.addProperty("uid", ++seq);
        rows("users").add(u);
        return u;
    }

    /** Issues a token pair for the user and returns the session bean the app stores (AuthTokenDO). */
    public synchronized JsonObject login(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis(), uid = num(u, "uid");
        tokens.put(token, new long[] {uid, now + tokenTtl});
        refreshTokens.put(refresh, new long[] {uid, now + refreshTtl});
        JsonObject s = obj("token", token, "refreshToken", refresh, "expire", now + tokenTtl, "userId", uid);
        for (String k : new String[] {"uid", "username", "nickname", "name", "avatar", "email", "userType", "showOrg", "inChannel", "status"})
            if (u.has(k)) s.add(k, u.get(k));
        return s;
    }

    /** Trades a refresh token (used once) for a new pair; refuses an unknown or expired one. */
    public synchronized JsonObject refresh(String refreshToken) {
        long[] r = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (r == null || r[1] < System.currentTimeMillis() || user(r[0]) == null)
            throw new Fail(REFRESH_REFUSED, "refresh token invalid or expired, please log in again");
        return login(user(r[0]));
    }

    synchronized JsonObject userForToken(String token) {
        long[] t = tokens.get(token);
        if (t == null || user(t[0]) == null) throw new Fail(NOT_LOGGED_IN, "not logged in");
        if (t[1] < System.currentTimeMillis()) throw new Fail(EXPIRED, "login expired");
        return user(t[0]);
    }

    /** Makes a token read as expired from now on (its refresh token stays good). */
    public synchronized void expire(String token) {
        long[] t = tokens.get(token);
        if (t != null) t[1] = 0;
    }

    synchronized void logout(String token) { tokens.remove(token); }

    /** Drops every token and refresh token of a user (unregister). */
    synchronized void revokeAll(long uid) {
        tokens.values().removeIf(t -> t[0] == uid);
        refreshTokens.values().removeIf(t -> t[0] == uid);
    }

    /** Sends an SMS code to a phone: kept for checking and written to the log, which stands in for the SMS. */
    public synchronized String sendCode(String phone) {
        if (phone == null || phone.isEmpty()) throw fail("phone number missing");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": verification code " + code);
        return code;
    }

    /** The SMS code last sent to a phone and not yet used (what its owner reads on the phone). */
    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** Checks (and uses up) the SMS code sent to a phone. */
    public synchronized void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw fail("verification code is wrong or expired");
        codes.remove(phone);
    }

    /** Keeps an uploaded file; returns the URL it is served at. */
    public synchronized String putFile(String key, byte[] data) {
        files.put(key, data);
        return base + "files/" + key;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String month() { return new SimpleDateFormat("yyyy-MM").format(new Date()); }

    /** First-run data: one test user (13800138000 / ocsp1234), two of its reports already judged, and the catalogue a fresh install reads. */
    void seed() {
        JsonObject d = JsonParser.parseString(SEED.replace("\"@", "\"" + base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : d.entrySet())
            for (JsonElement row : e.getValue().getAsJsonArray()) add(e.getKey(), row.getAsJsonObject());
        putFile("demo-1.0.apk", "PK demo apk".getBytes());
        putFile("avatar-1.png", PNG);
        putFile("ocsp-2.0.0.apk", new byte[20000]);
    }

    /** A 1x1 PNG for seeded pictures. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private static final String SEED = """
        {"users":[{"uid":1,"username":"13800138000","password":"ocsp1234","nickname":"Tester","name":"Test User",
           "avatar":"@files/avatar-1.png","email":"tester@example.com","userType":1,"showOrg":1,"inChannel":"","status":1,
           "roleId":1}],
         "roles":[{"id":1,"appSuperWhite":false,"userAccount":[1,2],"userBizList":[1],"userMenu":[{"id":1,"name":"Community"},
             {"id":2,"name":"Task"},{"id":3,"name":"App"},{"id":4,"name":"Feedback"},{"id":5,"name":"Mine"}]}],
         "channels":[{"id":1,"name":"Friend"},{"id":2,"name":"Forum"},{"id":3,"name":"Other"}],
         "avatars":[{"id":1,"url":"@files/avatar-1.png"}],
         "taskTypes":[{"id":1,"name":"Experience","enName":"Experience"},{"id":2,"name":"Questionnaire","enName":"Questionnaire"}],
         "articleCategories":[{"id":1,"name":"Platform guide","enName":"Platform guide","orderNumber":1},{"id":2,"name":"Bug exploration","enName":"Bug exploration","orderNumber":2}],
         "articles":[{"id":1,"category":1,"title":"Welcome to the test community","introduction":"How tasks, feedback and points work.",
             "content":"Join a task, follow its steps, report what you find and collect points.","coverImage":"@files/avatar-1.png","isTop":1,"readNum":0,"thumbupNum":0},
           {"id":2,"category":2,"title":"Writing a good bug report","introduction":"Steps, expected and actual result.",
             "content":"Say what you did, what you expected and what happened, and attach a log.","coverImage":"@files/avatar-1.png","isTop":0,"readNum":0,"thumbupNum":0}],
         "banners":[{"id":1,"title":"New tasks every week","imgUrl":"@files/avatar-1.png","linkUrl":"@h5/activity_list"}],
         "businesses":[{"id":1,"businessId":1,"businessName":"Demo App","appName":"Demo App","packageName":"com.example.demo",
             "businessIconUrl":"@files/avatar-1.png","appIconUrl":"@files/avatar-1.png","classifyId":1,"downloadNum":0,"subscribeNum":0}],
         "functions":[{"id":1,"name":"task"},{"id":2,"name":"academy"},{"id":3,"name":"point"},{"id":4,"name":"active"}],
         "classifies":[{"id":1,"classifyId":1,"classifyName":"Tools","classifyEnName":"Tools"}],
         "artifacts":[{"id":1,"apkId":1,"versionId":1,"businessId":1,"apkName":"Demo App","packageName":"com.example.demo","apkVersionName":"1.0",
             "versionName":"1.0","apkVersionCode":1,"apkSize":11,"fileName":"demo-1.0.apk","ocsDownloadUrl":"@files/demo-1.0.apk",
             "apkUrl":"@files/demo-1.0.apk","artifactStatus":"rls","buildTime":"2024-01-01 00:00:00","artifactCreateTime":"2024-01-01 00:00:00",
             "minSdkVersion":26,"targetSdkVersion":33,"debuggable":false,"label":"Demo App"}],
         "tasks":[{"id":3,"name":"Demo App 1.0 internal test","type":1,"taskTypeId":1,"status":1,"inner":true,"businessId":1,"bizId":1,"points":0,
             "description":"Install the newest Demo App build and report what you find.","startTime":"2024-01-01 00:00:00","endTime":"2028-06-30 23:59:59",
             "appIconUrl":"@files/avatar-1.png","canFd":true,"allowBrands":["OPPO","realme","OnePlus"]},
           {"id":1,"name":"Try the demo app","type":1,"taskTypeId":1,"status":1,"points":50,"description":"Install the demo app and go through its main screens.",
             "startTime":"2024-03-01 00:00:00","endTime":"2029-06-30 23:59:59","businessId":1,"bizId":1,"appIconUrl":"@files/avatar-1.png","enrollNum":0,
             "allowBrands":["OPPO","realme","OnePlus"],"canFd":true,"taskScenario":{"id":1,"name":"Daily use"},"feedbackTemplate":"Steps / expected / actual",
             "requireDesc":1,"requireImg":0,"requireVideo":0,"requireLogorzip":0,"requireHlink":0,"requireLogkitLog":0,
             "apkList":[{"apkUrl":"@files/demo-1.0.apk","apkFileName":"demo-1.0.apk","apkSize":11,"apkVersion":"1.0","apkVersionCode":1,"packageName":"com.example.demo","apkDesc":"Demo build"}]},
           {"id":2,"name":"Tell us about your phone","type":5,"taskTypeId":2,"status":1,"points":20,"surveyId":1,"description":"A short questionnaire.",
             "startTime":"2024-02-01 00:00:00","endTime":"2029-12-31 23:59:59","appIconUrl":"@files/avatar-1.png","enrollNum":0,"allowBrands":["OPPO","realme","OnePlus"],"canFd":true},
           {"id":4,"name":"Walk through the settings","type":4,"taskTypeId":1,"status":1,"points":0,"description":"Go through the settings step by step.",
             "startTime":"2024-04-01 00:00:00","endTime":"2030-12-31 23:59:59","businessId":1,"bizId":1,"appIconUrl":"@files/avatar-1.png","canFd":true},
           {"id":10,"name":"Phone trial","type":6,"taskTypeId":1,"status":1,"points":0,"description":"Use the trial phone for two weeks.",
             "startTime":"2024-01-01 00:00:00","endTime":"2030-12-31 23:59:59","businessId":1,"bizId":1,"appIconUrl":"@files/avatar-1.png","canFd":true},
           {"id":11,"parentId":10,"name":"Trial note: first week","type":7,"status":1,"points":10,"description":"Read the notes for the first week.",
             "startTime":"2024-01-01 00:00:00","endTime":"2030-12-31 23:59:59","businessId":1,"bizId":1,"canFd":true},
           {"id":12,"parentId":10,"name":"Trial reward: unboxing photos","type":8,"status":1,"points":30,"description":"Send photos of the unboxing.",
             "startTime":"2024-01-01 00:00:00","endTime":"2030-12-31 23:59:59","businessId":1,"bizId":1,"canFd":true,"requireDesc":1,"requireImg":0},
           {"id":13,"parentId":10,"name":"Trial steps","type":4,"status":1,"points":0,"description":"Check the camera.",
             "startTime":"2024-01-01 00:00:00","endTime":"2030-12-31 23:59:59","businessId":1,"bizId":1,"canFd":true},
           {"id":14,"parentId":10,"name":"Trial survey","type":5,"status":1,"points":10,"surveyId":2,"surveyName":"Trial survey","description":"How was the trial?",
             "startTime":"2024-01-01 00:00:00","endTime":"2030-12-31 23:59:59","businessId":1,"bizId":1,"canFd":true}],
         "taskItems":[{"id":1,"taskId":1,"name":"Open the app","description":"Start the demo app.","preCondition":"Installed","points":20,"required":true,"requireDesc":1},
           {"id":2,"taskId":1,"name":"Use the main screen","description":"Tap through every tab.","preCondition":"App open","points":30,"required":true,"requireDesc":1},
           {"id":3,"taskId":4,"name":"Open the settings","description":"Open the settings screen.","preCondition":"App open","points":10,"required":true,"requireDesc":1},
           {"id":4,"taskId":4,"name":"Change the theme","description":"Switch to the dark theme.","preCondition":"Settings open","points":10,"required":false,"requireDesc":1},
           {"id":5,"taskId":13,"name":"Take a photo","description":"Take a photo with the trial phone.","preCondition":"Trial phone","points":10,"required":true,"requireDesc":1}],
         "surveys":[{"id":1,"taskId":2,"points":20,"baseInfo":{"id":1,"name":"Your phone","des":"Two questions","status":1,"fillTimeSetted":false},
             "subjectList":[{"id":1,"type":1,"showOrder":1,"name":"Which brand do you use?","essential":true,"choices":[{"id":1,"name":"OPPO"},{"id":2,"name":"realme"},{"id":3,"name":"OnePlus"}]},
               {"id":2,"type":5,"showOrder":2,"name":"What should we improve?","essential":false}]},
           {"id":2,"taskId":14,"points":10,"baseInfo":{"id":2,"name":"Trial survey","des":"One question","status":1,"fillTimeSetted":false},
             "subjectList":[{"id":3,"type":1,"showOrder":1,"name":"Would you keep the phone?","essential":true,"choices":[{"id":4,"name":"Yes"},{"id":5,"name":"No"}]}]}],
         "feedbackTypes":[{"id":1,"name":"Function","taskTypeId":1,"businessId":1,"packageName":"com.example.demo","orderNumber":1},
           {"id":2,"name":"Suggestion","taskTypeId":1,"businessId":1,"packageName":"com.example.demo","orderNumber":2}],
         "feedbackCategories":[{"id":1,"categoryName":"Crash","feedbackTypeId":1,"businessId":1,"parentId":0},
           {"id":2,"categoryName":"Display","feedbackTypeId":1,"businessId":1,"parentId":0}],
         "packages":[{"id":1,"name":"Demo App","businessId":1,"packageName":"com.example.demo","taskTypeId":1,"orderNumber":1}],
         "regions":[{"id":1,"name":"Mainland China","other":false},{"id":2,"name":"Other","other":true,"regionOtherInput":""}],
         "modules":[{"id":1,"name":"System"},{"id":2,"name":"Camera"},{"id":3,"name":"Network"}],
         "olcModels":[{"id":1,"type":"system","typeName":"System problem","logType":true,"icon":"@files/avatar-1.png","viewDes":"Describe what went wrong",
             "requireImg":false,"requireVideo":false,"auto":false,"bindScenesConfigList":[{"id":11,"name":"Boot","type":"system","childList":[]},
               {"id":12,"name":"Network","type":"network","childList":[{"id":13,"name":"Wi-Fi","type":"wifi","childList":[]}]}]},
           {"id":2,"type":"app","typeName":"App problem","logType":true,"auto":true,"showAppView":true,"icon":"@files/avatar-1.png","viewDes":"Describe what the app did",
             "bindScenesConfigList":[{"id":21,"name":"Camera","type":"camera","showConnectLogId":true,"mastConnectLogId":true,"childList":[]}]}],
         "mallItems":[{"id":1,"name":"Gift card","icon":"@files/avatar-1.png","points":200,"type":3,"exchangeNum":1,"stock":100},
           {"id":2,"name":"Phone case","icon":"@files/avatar-1.png","points":500,"type":2,"exchangeNum":1,"stock":100},
           {"id":3,"name":"Cash 10.00","icon":"@files/avatar-1.png","points":100,"type":1,"exchangeNum":1,"stock":100}],
         "collects":[{"id":1,"typeDesc":"Device information","infoDesc":"Device model","info":"Device model","collectChannel":"System","usePurpose":"Matching tasks to devices","useScenes":"Task list","collectStatus":true}],
         "profileFields":[{"id":1,"code":"gender","key":"Gender","dataType":4,"edit":true,"index":1,"tips":"","appValue":["Male","Female"]},
           {"id":2,"code":"birthday","key":"Birthday","dataType":6,"edit":true,"index":2,"tips":""},
           {"id":3,"code":"avatar","key":"Avatar","dataType":8,"edit":true,"index":0,"tips":""},
           {"id":4,"code":"nickname","key":"Nickname","dataType":9,"edit":true,"index":3,"tips":""},
           {"id":5,"code":"address","key":"Delivery address","dataType":7,"edit":true,"index":4,"tips":""}],
         "signFields":[{"id":1,"signName":"Phone model","hintMessage":"The phone you test on","isEdit":1,"divSign":1,"appValue":["Find X","Reno"]}],
         "levels":[{"level":1,"name":"Newcomer","icon":"@files/avatar-1.png","privilege":"Daily check-in"},
           {"level":2,"name":"Explorer","icon":"@files/avatar-1.png","privilege":"Daily check-in, trial devices"},
           {"level":3,"name":"Expert","icon":"@files/avatar-1.png","privilege":"Daily check-in, trial devices, new tasks first"}],
         "signActivities":[{"id":1,"activityId":1,"businessType":1,"signPoint":5,"ladderDay":7,"repairPoints":10}],
         "pointsLog":[{"uid":1,"points":1000,"type":2,"pointSource":0,"source":"Welcome bonus","desc":"Welcome bonus","optionExplain":"Welcome bonus",
             "createTime":"2024-01-02 10:00:00","monthDate":"2024-01","accountType":1,"frozen":false,"immediate":true}],
         "loans":[{"uid":1,"guid":"G-0001","model":"Trial phone X","task":"Phone trial","taskId":10,"modelStatus":1,"modelStatusName":"In trial","canReturn":1,
             "lendTime":"2024-01-02 10:00:00","sendId":1,"mails":[{"send":{"id":1,"handleType":0,"mailNo":"SF1000001","canConfirm":1,"receivingName":"Test User",
             "receivingAddr":"Test Road 1","sfinfo":[{"acceptTime":"2024-01-01 18:00:00","acceptAddress":"Shenzhen","remark":"Picked up"},
               {"acceptTime":"2024-01-02 09:00:00","acceptAddress":"Test Road 1","remark":"Delivered"}]}}]}],
         "appVersions":[{"packageName":"com.heytap.ocsp.client","versionCode":2,"versionName":"2.0.0","upgradeFlag":1,"upgradeComment":"Faster task lists",
             "downloadUrl":"@files/ocsp-2.0.0.apk","fileSize":20000}],
         "privacy":[{"id":1,"version":1,"enable":true,"description":"Privacy policy and user agreement"}],
         "feedbacks":[{"id":1,"feedbackId":"1","outId":"FB1","uid":1,"kind":"network","olcFd":false,"editSign":false,"taskId":1,"taskType":1,
             "taskName":"Try the demo app","appName":"Demo App","appVer":"1.0","appIconUrl":"@files/avatar-1.png","packageName":"com.example.demo",
             "errorTypeStr":"Function","des":"The settings page loads slowly","desc":"The settings page loads slowly","detailDes":"It takes five seconds to open.",
             "status":2,"points":5,"ended":true,"cloudStatus":"Fixed","statusName":"Accepted","createdAt":"2024-01-05 10:00:00","updatedAt":"2024-01-08 10:00:00"},
           {"id":2,"feedbackId":"2","outId":"FB2","uid":1,"kind":"network","olcFd":false,"editSign":false,"taskId":1,"taskType":1,
             "taskName":"Try the demo app","appName":"Demo App","appVer":"1.0","appIconUrl":"@files/avatar-1.png","packageName":"com.example.demo",
             "errorTypeStr":"Suggestion","des":"The app icon looks blurry","desc":"The app icon looks blurry","detailDes":"On the home screen.",
             "status":3,"invalidReason":"Works as designed","statusName":"Not adopted","createdAt":"2024-01-06 10:00:00","updatedAt":"2024-01-08 11:00:00"}]}
        """;
}
