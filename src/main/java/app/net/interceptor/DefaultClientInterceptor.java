/*
 * Sends each request with the current token, then reads the JSON envelope of a successful reply.
 * If the token was rejected, it refreshes once under a shared lock and sends the request again.
 * The only shared state is the token held by OCSPApplication, read once before the request and
 * again inside the lock. The second read shows whether another call already refreshed the token. A
 * retried reply is returned without being checked again, so a request is sent at most twice.
 */
package app.net.interceptor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.network.domain.req.RefreshTokenReq;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import app.api.ApiFactory;
import app.util.ActivityNavigator;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录态：请求带上 Authorization（当前 token，未登录为空串）。服务端返回 10003（未登录）或 50004
 * （鉴权过期）时，用 refreshToken 同步换取新 token，保存后用新 token 重发一次（同一时刻只刷新一次，等待的请求用刷新得到的 token 重发）；刷新被拒绝则清除登录信息并
 * 打开登录页；两种情况下原响应都照常返回给调用方。刷新走 AuthApi（带标签的客户端，不经过本拦截器）。
 */
public class DefaultClientInterceptor implements Interceptor {

    private static final int CODE_SUCCESS = 10000;
    private static final int CODE_UNAUTHORIZED = 10003;
    private static final int CODE_AUTH_EXPIRED = 50004;
    private static final Object REFRESH_LOCK = new Object();

    @Override
    public Response intercept(Chain chain) throws IOException {
        OCSPApplication application = OCSPApplication.getInstance();
        AuthTokenDO authToken = application.getAuthToken();
        Response response = chain.proceed(withToken(chain.request(), authToken));
        // Without a stored token the reply is returned as it is, since there is nothing to refresh
        // with.
        if (authToken == null || !isTokenRejected(response)) {
            return response;
        }
        // One refresh at a time: the refresh token is single-use, so a call that waited here retries with the
        // token the first one got instead of refreshing again.
        synchronized (REFRESH_LOCK) {
            // This fresh read is compared with the token this call sent, to tell whether another
            // call refreshed meanwhile.
            AuthTokenDO current = application.getAuthToken();
            if (current == null) {
                // The session was ended while this call waited.
                return response;
            }
            if (!Objects.equals(current.getToken(), authToken.getToken())) {
                // The first reply is closed before sending again, since only the new reply goes
                // back to the caller.
                response.close();
                return chain.proceed(withToken(chain.request(), current));
            }
            RefreshTokenReq req = new RefreshTokenReq();
            req.setRefreshToken(current.getRefreshToken());
            ResponseMsg<AuthTokenDO> refreshed;
            try {
                // execute blocks this thread until the refresh returns; Retrofit gives a null body
                // for a non-2xx refresh, so such a reply counts as a refusal below.
                refreshed = ApiFactory.createAuthApi().refreshToken(req).execute().body();
            } catch (IOException e) {
                // The refresh could not be sent; the caller gets the original reply.
                return response;
            }
            // Any missing part of the refresh reply counts as a refusal, and so does a status code
            // other than 10000.
            if (refreshed == null || refreshed.getStatus() == null || refreshed.getStatus().getCode() != CODE_SUCCESS
                    || refreshed.getData() == null) {
                application.clearAuthToken();
                ActivityNavigator.startLogin(application, false);
                return response;
            }
            // Saved before the retry, so calls waiting on the lock see the new token and skip
            // their own refresh.
            application.saveAuthToken(refreshed.getData());
            response.close();
            return chain.proceed(withToken(chain.request(), refreshed.getData()));
        }
    }

    private static Request withToken(Request request, AuthTokenDO authToken) {
        return request.newBuilder()
                .header("Authorization", authToken == null || authToken.getToken() == null ? "" : authToken.getToken())
                .build();
    }

    private static boolean isTokenRejected(Response response) {
        // Only a successful reply with a body can carry the envelope; an HTTP error is passed on
        // untouched.
        if (!response.isSuccessful() || response.body() == null) {
            return false;
        }
        try {
            // peekBody copies the body without consuming it, so the caller can still read the
            // reply afterwards.
            ResponseMsg<?> msg = new Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), ResponseMsg.class);
            if (msg == null || msg.getStatus() == null) {
                return false;
            }
            int code = msg.getStatus().getCode();
            // Example: a 200 reply whose status code is 50004 triggers a refresh; a code of 10000
            // does not.
            return code == CODE_UNAUTHORIZED || code == CODE_AUTH_EXPIRED;
        } catch (JsonParseException | IOException e) {
            // Not an envelope (for example an image) or unreadable; nothing to refresh.
            return false;
        }
    }
}
