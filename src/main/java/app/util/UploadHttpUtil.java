package app.util;

import android.content.Context;

import com.heytap.ocsp.client.network.domain.req.UploadUrlReq;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.network.callback.StatusCallback;
import crashcore.ContextHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import progress.UploadProgressListener;

/**
 * Sends files to the upload addresses the server hands out (one address per file, written with PUT),
 * and pictures to the app's own upload endpoints as the signed-in user (multipart POST).
 */
public class UploadHttpUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * PUTs the file's bytes to the address on the calling thread, reporting progress as they go out.
     * True when the server answers with a 2xx code; a missing file or any failure gives false.
     */
    public static boolean uploadFileWithProgressResult(String url, File file, UploadProgressListener listener) {
        if (file == null || !file.exists()) {
            return false;
        }
        Request request = new Request.Builder().url(url).put(new ProgressBody(file, listener)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException | RuntimeException e) {
            OcspLog.logError("upload " + file.getName() + " failed: " + e);
            return false;
        }
    }

    /**
     * Asks the server for one upload address per file name (isTrial as the upload request names
     * it). The callback gets (true, addresses, 0, null) or (false, null, code, message); a network
     * failure reports code -1.
     */
    public static void requestUploadUrls(Context context, int isTrial, List<String> fileNames, UploadUrlsCallback callback) {
        UploadUrlReq req = new UploadUrlReq();
        req.setArgs(fileNames);
        req.setIsTrial(isTrial);
        ApiFactory.createFileApi().getUploadUrls(req).enqueue(new ResponseCallback<List<UploadUrlResp>>(context) {
            @Override
            public void onSuccess(retrofit2.Response<ResponseMsg<List<UploadUrlResp>>> response,
                                  ResponseMsg<List<UploadUrlResp>> body, List<UploadUrlResp> data) {
                callback.onResult(true, data, 0, null);
            }

            @Override
            public void onServerError(int code, String message) {
                super.onServerError(code, message);
                callback.onResult(false, null, code, message);
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                callback.onResult(false, null, code, ErrorMessages.getHttpStatusMessage(code));
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                callback.onResult(false, null, -1, ErrorMessages.getErrorMessage(t));
            }
        });
    }

    public interface UploadUrlsCallback {
        void onResult(boolean success, List<UploadUrlResp> uploadUrls, int code, String message);
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    /**
     * POSTs the file as the multipart part "file" with the stored login token as Authorization.
     * The callback runs on the network thread: (true, body) for a 2xx answer, (false, message) for
     * another code, (false, "") when the call fails.
     */
    public static void uploadFileByToken(String url, File file, StatusCallback callback) {
        AuthTokenDO auth = PreferenceStore.getUser(ContextHolder.get());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(url)
                .addHeader("Authorization", auth == null || auth.getToken() == null ? "" : auth.getToken())
                .post(body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OcspLog.logError("upload " + file.getName() + " failed: " + e);
                callback.onResult(false, "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String text = r.body() == null ? "" : r.body().string();
                    callback.onResult(r.isSuccessful(), r.isSuccessful() ? text : r.message());
                }
            }
        });
    }

    private static class ProgressBody extends RequestBody {
        private final File file;
        private final UploadProgressListener listener;

        ProgressBody(File file, UploadProgressListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long length = contentLength();
            long written = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buf)) > 0) {
                    sink.write(buf, 0, n);
                    written += n;
                    if (listener != null) {
                        listener.onProgress(written, length, written == length);
                    }
                }
            }
            if (length == 0 && listener != null) {
                listener.onProgress(0, 0, true);
            }
        }
    }
}
