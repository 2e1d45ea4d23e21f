/*
 * Signs each outgoing request. One timestamp is taken and fed with the request to
 * NetworkUtils.buildSignature, the resulting text is hashed, and both values are set as headers on
 * a copy of the request.
 */
package app.net.interceptor;

import app.util.NetworkUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求签名：timestamp 为当前毫秒数，sign 为 NetworkUtils.buildSignature 所拼文本的 SHA-256（小写十六进制）。
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The timestamp header carries exactly the time that was signed.
        long time = System.currentTimeMillis();
        String sign = sha256(NetworkUtils.buildSignature(request, time));
        return chain.proceed(request.newBuilder()
                .header("timestamp", String.valueOf(time))
                .header("sign", sign)
                .build());
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // A byte is formatted as its unsigned value, so -1 gives ff and every byte gives
                // two digits, 64 characters in all.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
