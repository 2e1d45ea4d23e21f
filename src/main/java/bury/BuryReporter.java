/*
 * report logs the call, wraps json in a BuryingReq and enqueues reportBuryingUp; the callback
 * hides errors and ignores success, so nothing comes back to the caller. reportEvent just forwards
 * to report unchanged.
 */
package bury;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.req.BuryingReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.OcspLog;

import retrofit2.Response;

/**
 * Reports a click (an id and a name, with the caller's JSON detail) to the backend's tracking
 * endpoint, api/app/user/burying/up. Fire-and-forget: errors are neither shown nor retried.
 */
public class BuryReporter {

    public static void report(Context context, long clickId, String msg, String json) {
        OcspLog.logDebug("bury " + clickId + " " + msg + " " + json);
        BuryingReq req = new BuryingReq();
        req.setData(json);
        // enqueue returns at once; the reply is handled later by the callback below.
        ApiFactory.createUserProfileApi().reportBuryingUp(clickId, msg, req).enqueue(new ResponseCallback<Object>(context) {
            @Override
            public boolean shouldShowError() {
                return false;
            }

            // Does nothing: the reply's data is not read.
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
            }
        });
    }

    public static void reportEvent(Context context, long clickId, String msg, String json) {
        report(context, clickId, msg, json);
    }
}
