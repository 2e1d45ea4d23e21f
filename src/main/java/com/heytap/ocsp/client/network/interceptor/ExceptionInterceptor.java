/*
 * Passes each request on, logs responses outside the success range and shows a network error toast
 * when the host cannot be resolved; every exception is rethrown.
 */
package com.heytap.ocsp.client.network.interceptor;

import com.heytap.ocsp.client.R;
import app.util.ActivityStack;
import com.heytap.ocsp.client.utils.CommonUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求异常处理拦截器
 */
public class ExceptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        try {
            Response response = chain.proceed(chain.request());

            // A failed status is only logged; the response still goes back to the caller.
            if (!response.isSuccessful()) {
                Logger.e("API接口异常，HTTP Response: " + response);
            }
            return response;
        } catch (Throwable e) {
            if (e instanceof UnknownHostException) {
                CommonUtil.showToast(ActivityStack.getInstance().getTopActivity().getApplicationContext(),
                        ActivityStack.getInstance().getTopActivity().getApplicationContext().getString(R.string.net_work_error));
            }
            // Rethrowing keeps the failure visible to whoever made the call.
            throw e;
        }
    }


}
