package com.heytap.statistics.upload;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.statistics.storage.PreferenceHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the statistics SDK's upload strategy (the maker's statistics SDK, not to be had
 * here). The strategy is the last config the server sent (kept in the SDK's preferences): the
 * switch, the upload and config periods, blocked events; the upload host is a setting
 * (setHostName); without one nothing goes out.
 */
public class StrategyManager {
    private static final String KEY_CONFIG = "strategy_config";
    private static final String KEY_HOST_NAME = "host_name";
    private static StrategyManager sInstance;
    private final Context mContext;
    private final OidModel mOidModel;

    private StrategyManager(Context context) {
        mContext = context;
        mOidModel = new OidModel(context);
    }

    public static synchronized StrategyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new StrategyManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private JSONObject config() {
        try {
            return new JSONObject(PreferenceHandler.getString(mContext, KEY_CONFIG, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** Keeps the fields of a config the server sent, over the ones held. */
    public void updateConfig(JSONObject update) throws Exception {
        JSONObject config = config();
        for (java.util.Iterator<String> it = update.keys(); it.hasNext(); ) {
            String key = it.next();
            config.put(key, update.get(key));
        }
        PreferenceHandler.setString(mContext, KEY_CONFIG, config.toString());
    }

    public OidModel getOidModel() {
        return mOidModel;
    }

    public boolean isEurope() {
        return config().optBoolean("europe", false);
    }

    public boolean isSwitchOn() {
        return config().optBoolean("switchOn", true);
    }

    public boolean isCtaCheckPass() {
        return config().optBoolean("ctaCheckPass", true);
    }

    public boolean isEnableUploadIfNetBlock() {
        return config().optBoolean("enableUploadIfNetBlock", true);
    }

    /** Minutes between periodic uploads. */
    public long getUploadPeriod() {
        return config().optLong("uploadPeriod", 60);
    }

    /** Hours between config refreshes of a config type. */
    public long getConfigUpdatePeriod(int type) {
        return config().optLong("configPeriod" + type, 24);
    }

    /**
     * 1: record it; 0: drop it (switched off or blocked); -1: not yet known, the switch being on
     * but the CTA check not passed.
     */
    public int isDataNeeded(int appId, int dataType, String logTag, String eventId) {
        if (!isSwitchOn()) {
            return 0;
        }
        if (!isCtaCheckPass()) {
            return -1;
        }
        JSONArray blocked = config().optJSONArray("blockedEvents");
        if (blocked != null) {
            for (int i = 0; i < blocked.length(); i++) {
                String item = blocked.optString(i);
                if (item.equals(appId + "/" + logTag) || item.equals(appId + "/" + logTag + "/" + eventId)) {
                    return 0;
                }
            }
        }
        return 1;
    }

    public void updateSecretKeys(String secretKey, int secretKeyId) {
        PreferenceHandler.setString(mContext, "sk", secretKey);
        PreferenceHandler.setLong(mContext, "sk_id", secretKeyId);
    }

    public String getSecretKey() {
        return PreferenceHandler.getString(mContext, "sk", null);
    }

    public void setHostName(String hostName) {
        PreferenceHandler.setString(mContext, KEY_HOST_NAME, hostName);
    }

    public String getHostName() {
        return PreferenceHandler.getString(mContext, KEY_HOST_NAME, null);
    }

    public void setHasUploadHostConfig(boolean hasUploadHostConfig) {
        PreferenceHandler.setBoolean(mContext, "has_multi_upload_host_config", hasUploadHostConfig);
    }

    /** The host with path appended, or null while no host is set. */
    public String getUrl(String path) {
        String host = getHostName();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return (host.endsWith("/") ? host : host + "/") + path;
    }
}
