/*
 * Reads build and logging flags from hidden system properties through reflection and from global
 * settings, and classifies an OTA version string into a user-type code. Property reads never
 * throw: failures are logged and replaced by an empty string or the caller's default.
 */
package com.heytap.ocsp.client.olc;

import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;

public class OlcInfoUtil
{
    enum UserType
    {
        NORMAL(0),
        INSIDE(1), // 内部版本
        OPEN(2), // 开发版本
        TEST_PIONEER(3), // 预发版本
        UPGRADE_ADOPTER(4);// 持续升级尝鲜用户

        final int type;

        UserType(int type) {
            this.type = type;
        }
    }

    /**
     * 获取ota版本
     *
     * @return ota版本
     */
    public static String getOtaVersion() {
        return getSystemProperty("ro.build.version.ota");
    }

    private static String getSystemProperty(String key) {
        String result = null;
        try {
            Class<?> cl = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so the first invoke argument is ignored; a null or
            // empty result becomes "" below.
            result = (String) cl.getMethod("get", String.class).invoke(cl, key);
        } catch (Exception e) {
            OlcLogger.logOlc("getSystemProperty" + e);
        }

        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * 获取用户类型
     *
     * @return 用户类型
     */
    public static int getUserType(String version) {
        int userType;
        // A null version is NORMAL. Otherwise matches() must fit the whole string, with PRE tested
        // first: V11PRE_12.A01 gives 3, V11ROM_12.Y01 gives 1 and V11ROM_12.W01 gives 2.
        if (version == null) {
            return UserType.NORMAL.type;
        }
        // PIONEER test
        if (version.matches("^([A-Z]|[0-9])*PRE_[1-9][0-9].[A-Z]\\S*")) {
            userType = UserType.TEST_PIONEER.type; // 3
        } else if (version.matches("^([A-Z]|[0-9])*ROM_[1-9][0-9].Y\\S*")) {
            userType = UserType.INSIDE.type; // 1
        } else if (version.matches("^([A-Z]|[0-9])*ROM_[1-9][0-9].W\\S*")) {
            userType = UserType.OPEN.type; // 2
        } else {
            // Any string fitting none of the patterns, empty included, yields 0.
            userType = UserType.NORMAL.type; // 0
        }
        return userType;
    }

    private static boolean getSystemPropertyBoolean(String key, boolean _default) {
        boolean result = _default;
        try {
            Class<?> cl = Class.forName("android.os.SystemProperties");
            result = (boolean) cl.getMethod("getBoolean", String.class, boolean.class)
                    .invoke(cl, key, _default);
            // The success line is logged whenever the call returns, even when it only echoed the
            // default for an unset key.
            OlcLogger.logOlc(key + "  getSystemPropertyBoolean success");
        } catch (Exception e) {
            OlcLogger.logOlc(key + "  getSystemPropertyBoolean" + e);
        }
        return result;
    }

    /**
     * 是否打开alwaysonlog的开关
     *
     * @return 开关是否打开，读取失败时返回defValue
     */
    public static boolean isAlwaysOnEnabled(boolean defValue) {
        return getSystemPropertyBoolean("persist.sys.alwayson.enable", defValue);
    }

    /**
     * 判断oplusmob中Oplus Log长开是否开启
     *
     * @param contentResolver context.getContentResolver
     * @return 是否开启长开
     */
    public static boolean isMdlogAlwaysOnEnabled(ContentResolver contentResolver) {
        // Only a stored value of exactly 1 counts as enabled; a missing setting reads as 0.
        return Settings.Global.getInt(contentResolver, "mdlog_alwayson_enable", 0) == 1;
    }
}
