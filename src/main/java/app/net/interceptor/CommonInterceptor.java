/*
 * Checks connectivity first, then adds every non-null device header to a copy of the request and
 * passes it on.
 */
package app.net.interceptor;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.network.exception.CustomIOException;

import app.util.NetworkUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头：每个请求带上设备信息（NetworkUtils.buildDeviceHeaders）。没有可用网络时不发请求，
 * 直接抛出 CustomIOException。
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Checked before any header work, so an offline call fails without reaching the network.
        if (!NetworkUtils.isNetworkAvailable(OCSPApplication.getInstance())) {
            throw new CustomIOException("network unavailable");
        }
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : NetworkUtils.buildDeviceHeaders().entrySet()) {
            // A null value would make OkHttp throw, so such headers are left out.
            if (entry.getValue() != null) {
                // header replaces any same-named header the caller set, so the device values take
                // precedence.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
