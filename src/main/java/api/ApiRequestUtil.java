/*
 * Sends one statistics report asynchronously and drops its outcome: the success hook is empty and
 * error display is turned off.
 */
package api;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.req.ApkDownloadReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import retrofit2.Response;

/**
 * Fire-and-forget reports.
 */
public class ApiRequestUtil {

    /**
     * Reports an APK download to the day-build statistics. Nothing is shown to the user either way.
     */
    public static void submitRequest(Context context, ApkDownloadReq req) {
        // enqueue returns at once; the reply comes later through the anonymous ResponseCallback,
        // which is given the caller's context.
        ApiFactory.createDayBuildReportApi().reportApkDownload(req).enqueue(new ResponseCallback<Object>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
            }

            @Override
            public boolean shouldShowError() {
                return false;
            }
        });
    }
}
