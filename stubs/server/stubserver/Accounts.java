package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/** Account and session: SMS codes, login/register/password, token refresh, profile, addresses, the OAuth service. */
final class Accounts {
    /** The app's code for a phone whose vendor account has no user yet: it offers the register-bind form. */
    static final int ACCOUNT_UNBOUND = 20018;

    private Accounts() {}

    /** The app sends account, password and phone Base64-encoded inside the encrypted JSON. */
    static String b64(JsonObject in, String k) {
        String v = str(in, k);
        if (v == null) return null;
        try {
            return new String(Base64.getDecoder().decode(v.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    static JsonObject requireUser(String username) {
        JsonObject u = db.userByName(username);
        if (u == null) throw fail("account " + username + " is not registered");
        return u;
    }

    static void install() {
        for (String p : new String[] {"api/app/user/auth/captcha", "api/app/user/account/captcha", "api/app/user/auth/getCaptchaByGraphics"})
            post(p, r -> { db.sendCode(b64(r.in(), "phoneNumber")); return null; });
        get("api/app/user/account/getCaptchaUnbind", r -> { db.sendCode(str(r.user(), "username")); return null; });
        for (String p : new String[] {"api/app/user/auth/login", "api/app/user/auth/loginCaptcha"}) post(p, Accounts::login);
        post("api/app/user/auth/loginoppo", r -> {
            JsonObject in = r.in();
            JsonObject grant = db.find("oauthCodes", "code", str(in, "oppoAccountAuthCode"));
            if (grant == null) throw fail("account authorization code is invalid");
            db.rows("oauthCodes").remove(grant);
            String ssoid = str(in, "username");
            JsonObject u = db.find("users", "ssoid", ssoid);
            if (u == null) {
                // not bound to a user yet: kept until its phone registers (register binds it)
                JsonObject acct = new JsonObject();
                try { acct = GSON.fromJson(str(in, "oppoAccountJson"), JsonObject.class); } catch (RuntimeException ignored) { }
                db.rows("vendorAccounts").removeIf(v -> eq(v, "ssoid", ssoid));
                db.add("vendorAccounts", obj("ssoid", ssoid, "boundPhone", str(acct, "boundPhone"), "accountName", str(acct, "accountName"),
                        "nickname", str(acct, "userName"), "avatar", str(acct, "avatarUrl")));
                throw new Fail(ACCOUNT_UNBOUND, "account " + str(acct, "accountName") + " is not bound yet: log in with its phone number "
                        + str(acct, "boundPhone") + " to bind it");
            }
            return db.login(u);
        });
        for (String p : new String[] {"api/app/user/auth/register", "api/app/user/auth/registerNetUser"}) post(p, r -> {
            JsonObject in = r.in();
            String username = b64(in, "username");
            if (username == null || username.isEmpty()) throw fail("account missing");
            if (db.userByName(username) != null) throw fail("account " + username + " is already registered");
            db.checkCode(username, str(in, "captcha"));
            // one who registers in the app is an external tester (UserType 3), who may cancel the account; inner and partner accounts come from elsewhere
            JsonObject u = db.addUser(obj("username", username, "password", b64(in, "password"), "nickname", str(in, "nickname"),
                    "inChannel", str(in, "inChannel"), "invitedBy", str(in, "inviteCode"), "userType", 3, "status", 1, "roleId", 1));
            // the register-bind form: the vendor account waiting on this phone is bound to the new user
            JsonObject vendor = db.find("vendorAccounts", "boundPhone", username);
            if (vendor != null) {
                db.rows("vendorAccounts").remove(vendor);
                u.addProperty("ssoid", str(vendor, "ssoid"));
                if (str(u, "nickname") == null) u.addProperty("nickname", str(vendor, "nickname"));
            }
            db.add("messages", obj("uid", num(u, "uid"), "classification", 1, "kindName", "System", "title", "Welcome",
                    "message", "Your account is ready.", "notifyTime", Store.now(), "read", false));
            return null;
        });
        post("api/app/user/auth/changePassword", r -> {
            JsonObject in = r.in();
            String phone = b64(in, "phoneNumber");
            JsonObject u = requireUser(phone);
            db.checkCode(phone, str(in, "captcha"));
            u.addProperty("password", b64(in, "password"));
            return null;
        });
        post("api/app/user/auth/getNewUserInviteCode", r -> {
            JsonObject u = requireUser(str(r.in(), "userName"));
            if (!u.has("inviteCode")) u.addProperty("inviteCode", Long.toString(36L * 36 * 36 * 36 + num(u, "uid"), 36).toUpperCase());
            return str(u, "inviteCode");
        });
        post("api/app/user/auth/unRegister", r -> {
            JsonObject u = r.user();
            db.checkCode(str(u, "username"), str(r.in(), "captcha"));
            db.add("unregistered", obj("uid", num(u, "uid"), "reason", str(r.in(), "unRegReason"), "channel", str(r.in(), "inChannel")));
            db.rows("users").remove(u);
            db.revokeAll(num(u, "uid"));
            return null;
        });
        post("api/app/user/auth/refreshToken", r -> db.refresh(str(r.body(), "refreshToken")));
        get("api/app/user/auth/logout", r -> { r.user(); db.logout(r.header("Authorization")); return null; });
        get("api/app/user/auth/getInChannels", r -> names(db.rows("channels")));
        get("api/app/user/auth/setInChannel", r -> { r.user().addProperty("inChannel", r.query("chn")); return null; });
        get("api/app/user/auth/getUserAccount", r -> db.get("roles", str(r.user(), "roleId")));
        post("api/app/user/auth/userAgreeLog", r -> {
            JsonObject in = r.body().deepCopy();
            in.addProperty("uid", r.optUid());
            return db.add("agreeLogs", in).get("id");
        });
        post("api/app/user/auth/insertCrowdPortrait", r -> {
            JsonObject u = r.user();
            JsonArray saved = arrayAt(u, "signValues"), merged = new JsonArray();
            for (JsonElement e : arrayAt(r.body(), "list")) merged.add(e);
            for (JsonElement e : saved) {
                boolean replaced = false;
                for (JsonElement n : merged) replaced |= eq(n.getAsJsonObject(), "signId", str(e.getAsJsonObject(), "signId"));
                if (!replaced) merged.add(e);
            }
            u.add("signValues", merged);
            return null;
        });
        get("api/app/user/auth/queryUserSignForTrial", r -> {
            JsonArray saved = arrayAt(r.user(), "signValues");
            String ids = r.query("signIdArr");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.rows("signFields")) {
                if (ids != null && !ids.isEmpty() && !("," + ids + ",").contains("," + str(f, "id") + ",")) continue;
                JsonObject row = f.deepCopy();
                for (JsonElement e : saved)
                    if (e.isJsonObject() && eq(e.getAsJsonObject(), "signId", str(f, "id"))) put(row, "selectValue", e.getAsJsonObject().get("userValue"));
                out.add(row);
            }
            return out;
        });

        // account
        post("api/app/user/account/nickname", r -> { r.user().addProperty("nickname", str(r.body(), "nickname")); return null; });
        get("api/app/user/account/getSystemAvatar", r -> { List<String> l = new ArrayList<>(); for (JsonObject a : db.rows("avatars")) l.add(str(a, "url")); return l; });
        post("api/app/user/account/setSystemAvatarUrl", r -> { r.user().addProperty("avatar", r.query("systemAvatarUrl")); return null; });
        post("api/app/user/account/avatar", r -> {
            JsonObject u = r.user();
            Misc.Part f = Misc.file(r);
            if (f == null) throw fail("no picture in the upload");
            u.addProperty("avatar", db.putFile(UUID.randomUUID() + "-" + f.name, f.data));
            return obj("avatar", str(u, "avatar"));
        });
        get("api/app/user/profile/info", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.rows("profileFields")) {
                String code = str(f, "code");
                JsonObject row = f.deepCopy();
                put(row, "value", u.has(code) ? str(u, code) : str(u.getAsJsonObject("profile"), code));
                out.add(row);
            }
            return out;
        });
        post("api/app/user/profile/edit", r -> {
            JsonObject u = r.user();
            String code = str(r.body(), "code");
            if (db.find("profileFields", "code", code) == null) throw fail("unknown profile field " + code);
            // a field the account itself holds (nickname, avatar) is changed there, plain (the app sends values encrypted), as profile/info and the login read it from there
            if (u.has(code)) { u.addProperty(code, Crypto.open(str(r.body(), "value"))); return null; }
            if (!u.has("profile")) u.add("profile", new JsonObject());
            u.getAsJsonObject("profile").addProperty(code, str(r.body(), "value"));
            return null;
        });
        get("api/app/user/collectUserInfo/getCollectRecord", r -> db.rows("collects"));
        get("api/app/user/collectUserInfo/getCollectInfo", r -> {
            JsonObject c = db.get("collects", r.query("collectId")).deepCopy();
            long days = r.queryNum("countDays", 7);
            c.addProperty("collectNum", db.where("collectLog", "collectId", r.query("collectId")).size());
            c.addProperty("countDays", days);
            return c;
        });

        // addresses
        get("api/app/user/addresses/list", r -> db.where("addresses", "uid", r.uid()));
        post("api/app/user/addresses/addOrEdit", r -> {
            long uid = r.uid();
            JsonObject in = r.body().deepCopy();
            in.addProperty("uid", uid);
            if (flag(in, "isDefault")) for (JsonObject a : db.where("addresses", "uid", uid)) a.addProperty("isDefault", false);
            JsonObject old = num(in, "id") == 0 ? null : db.find("addresses", "id", str(in, "id"));
            if (old != null && eq(old, "uid", uid)) { for (String k : in.keySet()) old.add(k, in.get(k)); return old.get("id"); }
            in.remove("id");
            return db.add("addresses", in).get("id");
        });
        get("api/app/user/addresses/delete", r -> {
            long uid = r.uid();
            if (!db.rows("addresses").removeIf(a -> eq(a, "id", r.query("id")) && eq(a, "uid", uid))) throw fail("no such address");
            return null;
        });

        // the account service's OAuth endpoints (com.platform.oms.net.AuthService); its replies are {success, code, data|error}
        for (String v : new String[] {"v1.3", "v1.4"}) {
            String root = "api/oauth2/mobile/app/" + v + "/authorize";
            get(root, r -> {
                if (v.equals("v1.3") && (r.query("authenticationToken") == null || r.query("authenticationToken").isEmpty()))
                    return oauth(false, obj("code", 3001, "message", "account not signed in"));
                JsonObject s = db.add("oauthSessions", obj("processSessionId", UUID.randomUUID().toString(), "appId", r.query("appId"),
                        "scope", r.query("scope"), "requestTag", r.query("requestTag"), "authenticationToken", r.query("authenticationToken")));
                return oauth(true, obj("processSessionId", str(s, "processSessionId"), "requestTag", r.query("requestTag"),
                        "protocolUrl", base + "h5/oauth_protocol", "decisionUri", base + root + "/decision"));
            });
            post(root + "/decision", r -> {
                String tag = r.query("requestTag"), token = r.query("authenticationToken");
                if ((token == null || token.isEmpty()) && db.find("oauthSessions", "processSessionId", r.query("processSessionId")) == null)
                    return oauth(false, obj("code", 3002, "message", "authorization session unknown"));
                String code = UUID.randomUUID().toString().replace("-", "");
                db.add("oauthCodes", obj("code", code, "scope", r.query("scope"), "authenticationToken", token));
                if ("code".equals(r.query("responseType")))
                    return oauth(true, obj("code", code, "redirect_uri", r.query("redirectUri"), "requestTag", tag));
                return oauth(true, obj("access_token", code, "expires_in", Store.tokenTtl / 1000, "id_token", code, "token_type", "Bearer",
                        "scope", r.query("scope"), "redirect_uri", r.query("redirectUri"), "requestTag", tag));
            });
        }
        get("api/oauth2/mobile/app/v1.3/authorize/challenge", r ->
                oauth(true, obj("scope", r.query("scope"), "appName", r.query("appId"), "scopeDesc", r.query("scope"), "userAuthTip", "Allow this app to use your account profile")));
    }

    static StubServer.Raw oauth(boolean ok, JsonObject dataOrError) {
        JsonObject reply = obj("success", ok, "code", ok ? 0 : dataOrError.get("code"));
        reply.add(ok ? "data" : "error", dataOrError);
        return new StubServer.Raw(200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Object login(StubServer.Req r) {
        JsonObject in = r.in();
        String username = b64(in, "username");
        JsonObject u = db.userByName(username);
        JsonObject vendor = u == null ? db.find("vendorAccounts", "boundPhone", username) : null;
        if (vendor != null)
            throw new Fail(ACCOUNT_UNBOUND, username + " belongs to account " + str(vendor, "accountName") + ", not bound yet: register the number to bind it");
        if (str(in, "captcha") != null) {
            db.checkCode(username, str(in, "captcha"));
            if (u == null) throw fail("account " + username + " is not registered");
        } else if (u == null || str(u, "password") == null || !str(u, "password").equals(b64(in, "password"))) {
            throw fail("wrong account or password");
        }
        return db.login(u);
    }

    static List<String> names(List<JsonObject> rows) {
        List<String> l = new ArrayList<>();
        for (JsonObject x : rows) l.add(str(x, "name"));
        return l;
    }
}
