package com.heytap.statistics.helper;

import android.content.Context;

import com.heytap.statistics.storage.PreferenceHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the statistics SDK's reconciliation counts (the maker's statistics SDK, not to be
 * had here): how many records of each type were uploaded since the last balance upload, which is
 * due once the balance space (the interval the server sets) has passed.
 */
public class BalanceOfCountHelper {
    private static BalanceOfCountHelper sInstance;
    private final Context mContext;

    private BalanceOfCountHelper(Context context) {
        mContext = context;
    }

    public static synchronized BalanceOfCountHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BalanceOfCountHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setBanSpaceIfNeed(long interval) {
        if (interval > 0) {
            PreferenceHandler.setLong(mContext, "balance_space", interval);
        }
    }

    public boolean isNeedUploadBalanceData(Context context) {
        long space = PreferenceHandler.getLong(context, "balance_space", 24 * 3600000L);
        return System.currentTimeMillis() - PreferenceHandler.getLong(context, "balance_time", 0L) >= space;
    }

    public synchronized void addCount(int dataType, int count) {
        try {
            JSONObject counts = getCounts();
            counts.put(String.valueOf(dataType), counts.optInt(String.valueOf(dataType)) + count);
            PreferenceHandler.setString(mContext, "balance_counts", counts.toString());
        } catch (JSONException ignored) {
            // a count that can't be kept is left out of the balance
        }
    }

    public synchronized JSONObject getCounts() throws JSONException {
        return new JSONObject(PreferenceHandler.getString(mContext, "balance_counts", "{}"));
    }

    /** After a balance upload: counting starts again from now. */
    public synchronized void reset() {
        PreferenceHandler.setString(mContext, "balance_counts", "{}");
        PreferenceHandler.setLong(mContext, "balance_time", System.currentTimeMillis());
    }
}
