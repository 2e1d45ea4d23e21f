/*
 * Reports a user's agreement action to the server as a UserAgreeLogReq built from scene, report
 * type, operation type, a key-value data string and the uid stored under phone_id. logUserAgree
 * sends it without reporting the outcome. logUserAgreeWithCallback reduces the outcome to a
 * success flag and falls back to logUserAgree when no callback is given.
 */
package app.util;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.req.UserAgreeLogReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultCallback;

import retrofit2.Response;

public class UserAgreeLog {

    public static void logUserAgree(Context context, int scene, int reportType, int opType, String kvData) {
        UserAgreeLogReq req = new UserAgreeLogReq();
        req.setScene(scene);
        req.setType(reportType);
        req.setOpType(opType);
        req.setData(kvData);
        // The uid comes from the stored phone_id value at call time, not from a parameter.
        req.setUid(SpUtil.getString(context, "phone_id"));
        ApiFactory.createUserProfileApi().logUserAgree(req).enqueue(new ResponseCallback<Object>(context) {

            // All four hooks are empty and none calls super, so success and every kind of failure
            // are silently ignored.
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {

            }

            @Override
            public void onHttpError(int status) {

            }

            @Override
            public void onNetworkError(Throwable e) {

            }

            @Override
            public void onServerError(int serverStatus, String serverMsg) {

            }

        });
    }

    public static void logUserAgreeWithCallback(Context context, int scene, int reportType, int opType, String kvData, ResultCallback callback) {
        // A null callback has nothing to report to, so the plain fire-and-forget path is used
        // instead.
        if (callback == null) {
            logUserAgree(context, scene, reportType, opType, kvData);
            return;
        }
        UserAgreeLogReq req = new UserAgreeLogReq();
        req.setScene(scene);
        req.setType(reportType);
        req.setOpType(opType);
        req.setData(kvData);
        req.setUid(SpUtil.getString(context, "phone_id"));
        ApiFactory.createUserProfileApi().logUserAgree(req).enqueue(new ResponseCallback<Object>(context) {

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
                callback.onResult(true);
            }

            @Override
            public void onHttpError(int status) {
                // As in logUserAgree, super is not called, so failures only turn into false for
                // the caller.
                callback.onResult(false);
            }

            @Override
            public void onNetworkError(Throwable e) {
                callback.onResult(false);
            }

            @Override
            public void onServerError(int serverStatus, String serverMsg) {
                callback.onResult(false);
            }

        });
    }
}
