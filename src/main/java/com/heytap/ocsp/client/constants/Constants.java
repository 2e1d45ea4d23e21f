/*
 * Holds build switches and chooses the server environment. The environment is kept in the static
 * IS_RELEASE, read once at class load from shared preferences, then from the ocsp.env system
 * property, then defaulting to release. setEnvironment updates both the field and the preferences.
 * getBaseUrl and getBaseUrlH5 read IS_RELEASE on every call, so URLs built after a switch use the
 * new host, while values built earlier keep the old one.
 */
package com.heytap.ocsp.client.constants;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.ocsp.client.OCSPApplication;

/**
 * @Describe 版本开关与服务器环境
 */
public class Constants {

    /**
     * 整机（试用）版本；false 为商店版本
     */
    public static boolean IS_TRIAL = false;

    /**
     * 海外版本
     */
    public static boolean IS_OVERSEA = false;

    /**
     * 调试日志开关
     */
    public static boolean OPEN_LOG = false;

    /**
     * 服务器环境：1 正式，2 开发，3 测试，4 本机（127.0.0.1 上的服务）
     */
    public static final int ENV_RELEASE = 1;
    public static final int ENV_DEV = 2;
    public static final int ENV_TEST = 3;
    public static final int ENV_LOCAL = 4;

    /**
     * 环境设置保存的文件和键；没有保存过时取系统属性 ocsp.env，再没有则为正式环境
     */
    public static final String PREF_ENVIRONMENT = "environment";
    public static final String KEY_ENVIRONMENT = "server_env";

    /**
     * 本机环境的端口取系统属性 ocsp.server.port
     */
    public static final String PROPERTY_ENVIRONMENT = "ocsp.env";
    public static final String PROPERTY_SERVER_PORT = "ocsp.server.port";
    /**
     * Used when ocsp.server.port is unset or not an integer.
     */
    private static final int DEFAULT_SERVER_PORT = 8080;

    /**
     * 当前服务器环境（取值见 ENV_*），由 EnvironmentActivity 通过 setEnvironment 切换
     */
    public static int IS_RELEASE = loadEnvironment();

    private static final String HEADER_SIGN_KEY = "ocsp-client-sign";

    private static final String PUSH_APP_KEY = "ocsp-push-app-key";

    private static final String PUSH_APP_SECRET = "ocsp-push-app-secret";

    /**
     * Integer.getInteger gives ENV_RELEASE when the property is missing or not an int. If the
     * application instance does not exist yet when this class loads, only the property counts;
     * otherwise a saved preference wins over it.
     */
    private static int loadEnvironment() {
        int env = Integer.getInteger(PROPERTY_ENVIRONMENT, ENV_RELEASE);
        Context context = OCSPApplication.getInstance();
        if (context == null) {
            return env;
        }
        return context.getSharedPreferences(PREF_ENVIRONMENT, Context.MODE_PRIVATE).getInt(KEY_ENVIRONMENT, env);
    }

    /**
     * 切换服务器环境并保存，之后创建的请求使用新环境的地址
     */
    public static void setEnvironment(Context context, int env) {
        // The field is set first so the running process switches at once; apply() then writes the
        // preference in the background.
        IS_RELEASE = env;
        SharedPreferences sp = context.getSharedPreferences(PREF_ENVIRONMENT, Context.MODE_PRIVATE);
        sp.edit().putInt(KEY_ENVIRONMENT, env).apply();
    }

    private static String getLocalHost() {
        // The port is read again on every call, e.g. with the property unset the port is 8080.
        return "http://127.0.0.1:" + Integer.getInteger(PROPERTY_SERVER_PORT, DEFAULT_SERVER_PORT) + "/";
    }

    /**
     * 接口地址，以 / 结尾
     */
    public static String getBaseUrl() {
        // Unknown values fall through to the release host, the same as ENV_RELEASE.
        switch (IS_RELEASE) {
            case ENV_LOCAL:
                return getLocalHost();
            case ENV_DEV:
                return "https://dev.api.taskhub.example/";
            case ENV_TEST:
                return "https://test.api.taskhub.example/";
            case ENV_RELEASE:
            default:
                return "https://api.taskhub.example/";
        }
    }

    /**
     * H5 页面地址，以 / 结尾
     */
    public static String getBaseUrlH5() {
        switch (IS_RELEASE) {
            case ENV_LOCAL:
                // Local H5 pages come from the same local server, under the h5/ path.
                return getLocalHost() + "h5/";
            case ENV_DEV:
                return "https://dev.h5.taskhub.example/";
            case ENV_TEST:
                return "https://test.h5.taskhub.example/";
            case ENV_RELEASE:
            default:
                return "https://h5.taskhub.example/";
        }
    }

    /**
     * 请求签名中拼接的密钥
     */
    public static String getHeaderSignKey() {
        return HEADER_SIGN_KEY;
    }

    public static String getOppoPushAppKey() {
        return PUSH_APP_KEY;
    }

    public static String getOppoPushAppSecret() {
        return PUSH_APP_SECRET;
    }

}
