/*
 * Refreshes server configuration and re-checks cached records that have not yet been verified.
 * updateConfigIfNeeded runs only when the strategy's check passes. It then examines config types
 * 12, 13 and 14 one at a time, and requests a server update for each type whose stored last-update
 * time is older than that type's period. checkNotVerifyCommonInfo reads every unverified record
 * from the database and asks StrategyManager whether the record's event is still needed. Based on
 * the answer, it promotes the record, deletes it or leaves it in place.
 */
package com.heytap.statistics.util;

import android.content.Context;
import android.util.Log;

import com.heytap.statistics.data.CommonBean;
import com.heytap.statistics.helper.JsonObject;
import com.heytap.statistics.net.NetExcuteHelper;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.storage.StatisticsDBHandler;
import com.heytap.statistics.upload.StrategyManager;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingUtil {
    private static final String TAG = "SettingUtil";

    public static void updateConfigIfNeeded(Context context) {
        if (StrategyManager.getInstance(context).isCtaCheckPass()) {
            updateConfig(context);
        }
    }

    public static void checkNotVerifyCommonInfo(Context context) {
        LogUtil.d(
                "SettingUtil",
                "checkNotVerifyCommonInfo the cached data start...");

        LinkedList<CommonBean> notverifys = StatisticsDBHandler.listNotVerifyCommonInfo(context);
        if (CollectionUtils.isEmpty(notverifys)) {
            return;
        }
        // Each record is handled on its own. A body that fails to parse only logs the
        // JSONException, and the loop goes on to the next record.
        for (CommonBean bean : notverifys) {
            try {
                JSONObject bodyJson = new JSONObject(bean.getBody());
                int appId = bean.getAppId();
                JsonObject josnJo = JsonObject.create(bodyJson);
                String logTag = josnJo.getString("logTag");
                String eventId = josnJo.getString("eventID");
                // Only 1 and 0 lead to an action. Any other result leaves the record in the
                // unverified store, so a later call will see it again.
                int dataNeeded = StrategyManager.getInstance(context).isDataNeeded(appId, 10,
                        logTag, eventId);
                if (dataNeeded == 1) {
                    // The false argument is passed through unchanged to the database handler when
                    // the record is promoted.
                    StatisticsDBHandler.addCommonInfo(context, bean, false);
                } else if (dataNeeded == 0) {// 无需上报
                    StatisticsDBHandler.deleteNotVerifyCommonInfo(context, bean);
                }
            } catch (JSONException e) {
                LogUtil.e(TAG, String.format("checkNotVerifyCommonInfo: JSONException = %s",
                        Log.getStackTraceString(e)));
                e.printStackTrace();
            }
        }
        LogUtil.d(
                "SettingUtil",
                "checkNotVerifyCommonInfo the cached data end...");
    }

    private static void updateConfig(Context context) {
        // Each type is checked against its own preference key, such as "config_update_time12". So
        // one type can update while the others are skipped.
        updateConfig(context, 12);
        updateConfig(context, 13);
        updateConfig(context, 14);
    }

    private static void updateConfig(Context context, int type) {
        // When no time has been stored, the default 0 makes the elapsed value equal to the current
        // epoch milliseconds. That is far beyond any hour-based period, so a type with no stored
        // time updates right away.
        long l = PreferenceHandler.getLong(context, "config_update_time" + type, 0L);
        l = System.currentTimeMillis() - l;
        LogUtil.d(
                "SettingUtil", "updateConfig begin. duration: " + l + ", type:" + type);
        // The period is in hours and is turned into milliseconds. For example, a period of 24
        // gives 86,400,000 ms. Because of Math.abs, a stored time in the future also counts as
        // expired once the gap reaches the period.
        if (Math.abs(l) >= StrategyManager.getInstance(context)
                .getConfigUpdatePeriod(type) * 3600000L) {
            LogUtil.d(
                    "SettingUtil", "updateConfig --start updating...");
            NetExcuteHelper.updateServerConfig(context, type);
        } else {
            LogUtil.d(
                    "SettingUtil", "updateConfig --not expired time...");
        }
    }
}
