package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import progress.UploadProgressListener;

/**
 * Sends files to the upload addresses the server hands out (one address per file, written with PUT).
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
