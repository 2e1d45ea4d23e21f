/*
 * Reads and writes app settings in two private SharedPreferences files. "config" holds the login
 * record, the auto-login, privacy and network flags, and per-package feedback settings, while
 * "language" holds only the language choice. The login record is Gson JSON passed through
 * SecretStore.encrypt, and getUser reads it back through SecretStore.decrypt, so both sides must
 * stay in step. Per-package values use a fixed key prefix followed by the package name, giving
 * each package its own entry. Writes use apply, which updates memory at once and saves to disk in
 * the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;

import crypto.SecretStore;
import crypto.CardDataUtils;

public class PreferenceStore {
  
  /**
   * Clears both files, so the language also returns to its default of 1 along with the login data.
   */
  public static void clearConfig(Context context) {
    context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().apply();
    context.getSharedPreferences("language", Context.MODE_PRIVATE).edit().clear().apply();
  }
  /**
   * Removes only the login record and keeps every other setting.
   */
  public static void clearUser(Context context) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.remove("user");
    editor.apply();
  }
  /**
   * Returns null when no record is stored, and also when decryption or JSON parsing throws; the
   * error is logged instead of being passed on.
   */
  public static AuthTokenDO getUser(Context context) {
    // 取出登录信息
    AuthTokenDO auth = null;
    try {
      SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
      Gson gson = new Gson();
      String json = sp.getString("user", null);

      if (TextUtils.isEmpty(json)) {
        return null;
      }
      String decryptData = SecretStore.decrypt(json);
      auth = gson.fromJson(decryptData, new TypeToken<AuthTokenDO>() {
      }.getType());
    } catch (Exception e) {
      Log.e("user-auth", "get user auth token failed! " + e);
    }
    return auth;
  }
  public static boolean isAutoLogin(Context context) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    return sp.getBoolean("is_auto_login", false);
  }

  public static String getBugTemplate(Context context, @NonNull String packageName) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    // Returns null when no template has been saved for this package.
    return sp.getString("bug_template_" + packageName, null);
  }

  public static boolean isBugTemplateEnabled(Context context, @NonNull String packageName) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    // Defaults to true when no value has been saved; saveBugTemplateSwitch writes this same key.
    return sp.getBoolean("bug_template_switch_" + packageName, true);
  }

  public static int getLanguage(Context context) {
    SharedPreferences sp = context.getSharedPreferences("language", Context.MODE_PRIVATE);
    // Defaults to 1 when unset; saveLanguage only stores 1 or 0.
    return sp.getInt("language", 1);
  }
  public static String getContactPhone(Context context, @NonNull String packageName) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    return sp.getString("feedback_contact_phone_" + packageName, null);
  }
  public static boolean isPrivacyAnnounced(Context context) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    return sp.getBoolean("user_privacy_announcement", false);
  }
  public static boolean isUserNetworkAllowed(Context context) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    return sp.getBoolean("user_network", false);
  }
  /**
   * Gson serializes the whole token, so a null auth is stored as the JSON text "null", which
   * getUser reads back as null.
   */
  public static void saveUser(Context context, AuthTokenDO auth) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    String encryptData = SecretStore.encrypt(new Gson().toJson(auth));
    editor.putString("user", encryptData);
    editor.apply();
  }
  /**
   * Runs the name, nickname, username and email through CardDataUtils.sanitize before saving,
   * changing the caller's object in place.
   */
  public static void saveUserSanitized(Context context, AuthTokenDO auth) {
    auth.setName(CardDataUtils.sanitize(auth.getName()));
    auth.setNickname(CardDataUtils.sanitize(auth.getNickname()));
    auth.setUsername(CardDataUtils.sanitize(auth.getUsername()));
    auth.setEmail(CardDataUtils.sanitize(auth.getEmail()));
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    String encryptData = SecretStore.encrypt(new Gson().toJson(auth));
    editor.putString("user", encryptData);
    editor.apply();
  }
  public static void saveBugTemplate(Context context, @NonNull String packageName, @NonNull String template) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("bug_template_" + packageName, template);
    editor.apply();
  }

  /**
   * The value is stored exactly as given and read back by isBugTemplateEnabled.
   */
  public static void saveBugTemplateSwitch(Context context, @NonNull String packageName, boolean switchOff) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putBoolean("bug_template_switch_" + packageName, switchOff);
    editor.apply();
  }
  public static void saveContactPhone(Context context, @NonNull String packageName, @NonNull String contactPhone) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString("feedback_contact_phone_" + packageName, contactPhone);
    editor.apply();
  }
  /**
   * Writes the same "user" key as saveUser, replacing any stored login record.
   */
  public static void saveAuthToken(Context context, AuthTokenDO auth) {
    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    String encryptData = SecretStore.encrypt(new Gson().toJson(auth));
    editor.putString("user", encryptData);
    editor.apply();
  }
  public static void setAutoLogin(Context context, boolean isAutoLogin) {
    context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("is_auto_login", isAutoLogin).apply();
  }
  public static void saveLanguage(Context context, int language) {
    SharedPreferences sp = context.getSharedPreferences("language", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    // Any value other than 1 is stored as 0, so 2 or -1 both become 0.
    if (language == 1) {
      editor.putInt("language", 1);
    } else {
      editor.putInt("language", 0);
    }
    editor.apply();
  }
  public static void setPrivacyAnnounced(Context context, boolean isAnnounced) {
    context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("user_privacy_announcement", isAnnounced).apply();
  }
  public static void setUserNetwork(Context context, boolean isAllowed) {
    context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("user_network", isAllowed).apply();
  }
}
