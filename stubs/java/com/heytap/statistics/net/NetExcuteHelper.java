package com.heytap.statistics.net;

import android.content.Context;

import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.upload.OidModel;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.util.LogUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the statistics SDK's requests (the maker's statistics SDK, not to be had here):
 * JSON posts to the strategy's upload host for the config (types 12 to 14) and the oid (15
 * registers, 16 checks).
 */
public class NetExcuteHelper {
    private static final String TAG = "NetExcuteHelper";

    /** The config of a type, kept by the strategy; the type's refresh time is stamped on success. */
    public static boolean updateServerConfig(Context context, int type) {
        StrategyManager strategy = StrategyManager.getInstance(context);
        try {
            String response = post(strategy.getUrl("statistics/config"), new JSONObject().put("type", type).toString());
            if (response == null) {
                return false;
            }
            strategy.updateConfig(new JSONObject(response));
            PreferenceHandler.setLong(context, "config_update_time" + type, System.currentTimeMillis());
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return false;
        }
    }

    /** Sends the oid held (with the reason of a registration) and keeps the oid the server answers. */
    public static boolean updateOidConfig(Context context, int type, int reason) {
        OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
        try {
            JSONObject body = new JSONObject().put("type", type).put("reason", reason).put("oid", oidModel.getOid());
            String response = post(StrategyManager.getInstance(context).getUrl("statistics/oid"), body.toString());
            if (response == null) {
                return false;
            }
            JSONObject json = new JSONObject(response);
            if (json.has("oid")) {
                oidModel.updateOid(json.optString("oid"), json.optString("ts"));
            }
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return false;
        }
    }

    /** The response body of a 2xx answer, else null; null too without a url. */
    public static String post(String url, String json) throws java.io.IOException {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            LogUtil.d(TAG, "post " + url + " -> " + code);
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
