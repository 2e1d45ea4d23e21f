package com.heytap.statistics.upload;

import android.content.Context;

import com.heytap.statistics.helper.BalanceOfCountHelper;
import com.heytap.statistics.net.NetExcuteHelper;
import com.heytap.statistics.storage.StatisticsDBHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the statistics SDK's uploads (the maker's statistics SDK, not to be had here): the
 * stored records of a type go to the strategy's upload host in one JSON post, and leave the store
 * once it is taken. Each call gives how many records went out.
 */
public class UploadModel<T> {
    private static final int MAX_RECORDS = 100;
    private final T mOwner;

    public UploadModel(T owner) {
        mOwner = owner;
    }

    public int uploadAppStart(Context context) throws Exception {
        return upload(context, 1, false);
    }

    public int uploadUserAction(Context context) throws Exception {
        return upload(context, 2, false);
    }

    public int uploadPageVisit(Context context) throws Exception {
        return upload(context, 3, false);
    }

    public int uploadAppLog(Context context) throws Exception {
        return upload(context, 4, false);
    }

    public int uploadException(Context context) throws Exception {
        return upload(context, 5, false);
    }

    public int uploadSpecialAppStart(Context context) throws Exception {
        return upload(context, 7, false);
    }

    public int uploadDownloadAction(Context context) throws Exception {
        return upload(context, 8, false);
    }

    public int uploadBaseEvent(Context context, boolean realTime) throws Exception {
        return upload(context, 9, realTime);
    }

    public int uploadCommonInfo(Context context, boolean realTime) throws Exception {
        return upload(context, 10, realTime);
    }

    /** The counts uploaded per type since the last balance upload; gives the total. */
    public int uploadBalanceCount(Context context) throws Exception {
        BalanceOfCountHelper helper = BalanceOfCountHelper.getInstance(context);
        JSONObject counts = helper.getCounts();
        int total = 0;
        for (java.util.Iterator<String> it = counts.keys(); it.hasNext(); ) {
            total += counts.optInt(it.next());
        }
        JSONObject body = new JSONObject().put("dataType", 1000).put("counts", counts);
        if (NetExcuteHelper.post(StrategyManager.getInstance(context).getUrl("statistics/balance"), body.toString()) == null) {
            return 0;
        }
        helper.reset();
        return total;
    }

    private int upload(Context context, int dataType, boolean realTime) throws Exception {
        Map<Long, String> records = StatisticsDBHandler.listRecords(context, dataType, realTime, MAX_RECORDS);
        if (records.isEmpty()) {
            return 0;
        }
        JSONArray array = new JSONArray();
        for (String body : records.values()) {
            array.put(body);
        }
        JSONObject json = new JSONObject().put("dataType", dataType).put("realTime", realTime).put("records", array);
        if (NetExcuteHelper.post(StrategyManager.getInstance(context).getUrl("statistics/upload"), json.toString()) == null) {
            return 0;
        }
        StatisticsDBHandler.deleteRecords(context, records.keySet());
        BalanceOfCountHelper.getInstance(context).addCount(dataType, records.size());
        return records.size();
    }
}
