/*
 * Sends data to a URL as the body of an HTTP PUT with content type application/octet-stream, taken
 * from either a File or a byte array. The progress variants first pass the body to ProgressHelper
 * together with an UploadProgressListener. Each of the four upload methods gets the one shared
 * OkHttpClient from getInstance, runs the call synchronously and returns true for a successful
 * status, or false for any other status or an IOException. getFileData reads everything behind a
 * ParcelFileDescriptor into a byte array and closes the descriptor, giving input the byte-array
 * overloads can send.
 */
package com.heytap.ocsp.client.utils;

import android.os.ParcelFileDescriptor;

import com.heytap.ocsp.client.component.upload.ProgressHelper;
import progress.UploadProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploadUtil {
    /**
     * Created on first use by getInstance and then reused by every upload call in this class.
     */
    private static OkHttpClient client;
    private FileUploadUtil() {

    }
    /**
     * Uses double-checked locking: the outer check skips the lock once the client exists, and the
     * inner check stops two threads that both saw null from each building a client.
     */
    public static OkHttpClient getInstance() {
        if (client == null) {
            synchronized (FileUploadUtil.class) {
                if (client == null) {
                    // The pool keeps at most 10 idle connections, each for 20 milliseconds. The
                    // 120-second write and read timeouts leave room for large bodies, while a
                    // connection that cannot be set up fails after 20 seconds.
                    client = new OkHttpClient.Builder()
                            .connectionPool(new ConnectionPool(10, 20, TimeUnit.MILLISECONDS))
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(120,TimeUnit.SECONDS)
                            .readTimeout(120,TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
    /**
     * Sends the file's contents as the PUT body. isSuccessful is true for status codes 200 to 299,
     * so a 404 or 500 gives false, the same as a network failure.
     */
    public static Boolean upload(String url, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        Request request = new Request.Builder().url(url).put(requestFile).build();
        // execute() blocks the calling thread. Try-with-resources closes the response on every
        // path, which releases its connection back to the pool.
        try (Response response = FileUploadUtil.getInstance().newCall(request).execute()) {
            if (response.isSuccessful()) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Same as the File overload, but the body comes from an in-memory array, for example one
     * produced by getFileData.
     */
    public static Boolean upload(String url, byte[] data) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), data);
        Request request = new Request.Builder().url(url).put(requestBody).build();
        try (Response response = FileUploadUtil.getInstance().newCall(request).execute()) {
            if (response.isSuccessful()) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Only this overload is synchronized, on FileUploadUtil.class, so two File uploads with
     * progress run one after the other and also wait on the lock that getInstance takes. The
     * wrapped body is what the client writes, so the listener follows the bytes actually sent.
     */
    public synchronized static Boolean uploadWithProgress(String url, File file, UploadProgressListener listener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        Request request = new Request.Builder().url(url).put(ProgressHelper.addProgressRequestListener(requestFile, listener)).build();
        try (Response response = FileUploadUtil.getInstance().newCall(request).execute()) {
            if (response.isSuccessful()) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Unlike the File variant, this one is not synchronized, so several byte-array uploads with
     * progress can run at once on different threads.
     */
    public static Boolean uploadWithProgress(String url, byte[] data, UploadProgressListener listener) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), data);
        Request request = new Request.Builder().url(url).put(ProgressHelper.addProgressRequestListener(requestBody, listener)).build();
        try (Response response = FileUploadUtil.getInstance().newCall(request).execute()) {
            if (response.isSuccessful()) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Sizes the buffer from getStatSize, narrowed to int, and fills it with repeated reads. For a
     * 5000-byte file, a first read of 4096 leaves pos at 4096 and a second read of 904 brings it
     * to 5000, which ends the loop. A zero-size file gives an empty array straight away.
     */
    public static byte[] getFileData(ParcelFileDescriptor pfd) throws IOException{
        byte[] buf = new byte[(int)pfd.getStatSize()];
        FileInputStream in = new FileInputStream(pfd.getFileDescriptor());
        int pos = 0;
        try {
            while (true) {
                try {
                    if (pos != buf.length) {
                        // read may return fewer bytes than requested, so pos advances by the count
                        // actually read and the next read asks only for the remainder.
                        pos += in.read(buf, pos, buf.length - pos);
                    } else {
                        in.close();
                        break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The exception is printed and rethrown to the outer handler, which closes
                    // both handles before passing it on to the caller.
                    throw ex;
                }
            }
        } catch (Throwable t) {
            // failures close both handles before propagating
            in.close();
            pfd.close();
            throw t;
        }
        // Reached only after a full read; the stream was already closed inside the loop.
        in.close();
        pfd.close();
        return buf;
    }
}
