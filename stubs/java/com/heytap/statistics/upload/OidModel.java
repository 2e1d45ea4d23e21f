package com.heytap.statistics.upload;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.statistics.storage.PreferenceHandler;

/**
 * Stand-in for the statistics SDK's oid (the server-given device id of the European region; the
 * maker's statistics SDK, not to be had here): the oid with its server timestamp, and when it was
 * last registered and checked. verifyOid gives 100 for a valid oid, 1 for none, 2 for one past
 * its 30 days.
 */
public class OidModel {
    private static final long CHECK_LOCAL_MILLIS = 24 * 3600000L;
    private static final long CHECK_REMOTE_MILLIS = 7 * 24 * 3600000L;
    private static final long REGISTER_MILLIS = 3600000L;
    private static final long OID_VALID_MILLIS = 30 * 24 * 3600000L;
    private final Context mContext;

    OidModel(Context context) {
        mContext = context;
    }

    public String getOid() {
        return PreferenceHandler.getString(mContext, "oid", null);
    }

    public boolean hasOid() {
        return !TextUtils.isEmpty(getOid());
    }

    public boolean isCheckExpired(boolean local) {
        long last = PreferenceHandler.getLong(mContext, local ? "oid_check_local" : "oid_check_remote", 0L);
        return System.currentTimeMillis() - last >= (local ? CHECK_LOCAL_MILLIS : CHECK_REMOTE_MILLIS);
    }

    public int verifyOid() {
        PreferenceHandler.setLong(mContext, "oid_check_local", System.currentTimeMillis());
        if (!hasOid()) {
            return 1;
        }
        long ts;
        try {
            ts = Long.parseLong(PreferenceHandler.getString(mContext, "oid_ts", "0"));
        } catch (NumberFormatException e) {
            return 2;
        }
        return System.currentTimeMillis() - ts < OID_VALID_MILLIS ? 100 : 2;
    }

    public boolean isCurOidValid() {
        return verifyOid() == 100;
    }

    public boolean isRegisterExpired() {
        return System.currentTimeMillis() - PreferenceHandler.getLong(mContext, "oid_reg_time", 0L) >= REGISTER_MILLIS;
    }

    public void updateLastRegTime() {
        PreferenceHandler.setLong(mContext, "oid_reg_time", System.currentTimeMillis());
    }

    /** Called with what the server answered to a check, which counts as the remote check. */
    public void updateOid(String oid, String timestamp) {
        PreferenceHandler.setString(mContext, "oid", oid);
        PreferenceHandler.setString(mContext, "oid_ts", timestamp);
        PreferenceHandler.setLong(mContext, "oid_check_remote", System.currentTimeMillis());
    }
}
