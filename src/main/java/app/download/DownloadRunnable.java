/*
 * Downloads one URL into a local file on whichever thread runs it, and reports every state change
 * as a broadcast. run calls download, which works out the file name, creates the directory, sends
 * a ranged GET through OkHttp and streams the body into a RandomAccessFile, calling sendState
 * after each read. sendState marks the task finished for any state other than downloading, and
 * sends a second broadcast whenever progress is 100. pause only sets a flag that the copy loop
 * checks after its next read, so the task stops at a read boundary and reports a resumable state.
 */
package app.download;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.InstallStatus;

import app.util.OcspLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRunnable implements Runnable {
    String url;
    /**
     * A value of 2 resumes from the existing file's length. Any other value requests from byte 0.
     */
    int downloadMode;
    //是否暂停
    private boolean pause = false;
    //是否完成下载
    private boolean finish;
    File downloadDir;
    String fileName;
    /**
     * When this is empty, sendState skips the completion broadcast.
     */
    String packageName;

    public DownloadRunnable(String packageName,
                            String url,
                            int downloadMode,
                            File downloadDir,
                            String fileName) {
        this.packageName = packageName;
        this.url = url;
        this.downloadMode = downloadMode;
        this.downloadDir = downloadDir;
        this.fileName = fileName;
    }

    /**
     * 创建状态通知对象
     */
    public static Intent buildStateIntent(String ACTION, String packageName, int state, int progress, String url, String info) {
        // Receivers read these extras by key. The URL travels under "apkUrl", not "url".
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra("packageName", packageName);
        intent.putExtra("state", state);
        intent.putExtra("progress", progress);
        intent.putExtra("apkUrl",url);
        intent.putExtra("info", info);
        return intent;
    }

    /**
     * 处理可能出现的异常
     */
    private void handleException(int state, int progress, String url, Exception e) {
        // State and progress pass through unchanged, so every caller here sends RETRY with 0 and
        // the task is then marked finished.
        if (e instanceof SocketTimeoutException) {
            sendState(state, progress, url, "网络连接超时，请检查当前网络环境");
        } else if (e instanceof UnknownHostException) {
            sendState(state, progress, url, "请检查当前网络环境");
        } else {
            sendState(state, progress, url, "下载异常：" + e);
        }
    }

    /**
     * @param state    下载状态
     * @param progress 下载进度
     * @param url      下载地址
     * @param info     状态信息
     */
    private void sendState(int state, int progress, String url, String info) {
        // 状态不为下载中时标记为结束并记录日志
        if (state != InstallStatus.DOWNLOADING.value) {
            // Every state other than downloading ends the task as far as isFinished reports,
            // including RETRY and the paused CONTINUE state, not only success.
            finish = true;
            OcspLog.logDebug( "DownRunnable  state=" + state + "   progress=" + progress + "   url=" + url + "   info=" + info);
        }
        // 发送状态广播
        OCSPApplication.getInstance().sendBroadcast(buildStateIntent("com.heytap.ocsp.client.utils.download.DownRunnable", packageName, state, progress, url, info));
        // 下载完成时，发送广播
        if (progress == 100 && !TextUtils.isEmpty(packageName)) {
            // Sent whenever progress is exactly 100. The last read inside the loop can already
            // compute 100 with the DOWNLOADING state, so receivers may get this broadcast twice
            // for one download.
            OCSPApplication.getInstance().sendBroadcast(buildStateIntent("com.heytap.ocsp.client.utils.download.Downloaded", packageName, state, progress, url, info));
        }
    }

    /**
     * 下载文件
     */
    public void download() {
        RandomAccessFile randomAccessFile;
        InputStream is = null;
        // The query string is dropped only to derive a default file name. The request itself still
        // uses the full url.
        int i = url.indexOf("?");
        String urlPath = url;
        if (i != -1) {
            urlPath = urlPath.substring(0, i);
        }
        if (TextUtils.isEmpty(fileName)) {
            i = urlPath.lastIndexOf("/");
            if (i == -1) {
                sendState(InstallStatus.RETRY.value, 0, url, "文件地址错误");
                return;
            }
            // Example: ".../files/app.apk?x=1" gives "app.apk". The name is stored in the field,
            // so later runs of this object reuse it.
            fileName = urlPath.substring(i + 1);
        }
        if (!downloadDir.exists()) {
            if (!downloadDir.mkdirs()) {
                sendState(InstallStatus.RETRY.value, 0, url, "文件创建失败");
                return;
            }
        }
        // 创建本地文件对象
        File file = new File(downloadDir, fileName);
        // 获取已下载的大小（模式2时从已下载的位置继续）
        long processed = 0;
        // In mode 2 the existing file length becomes the Range start. For example, a 3 MB partial
        // file sends "bytes=3145728-". Other modes send "bytes=0-", which asks for the whole file.
        if (downloadMode == 2) {
            processed = file.length();
        }
        long startOffset = processed;
        Log.e("DownRunnable", "安装请求  已下载大小 = " + processed + "   大小 = " + startOffset / 1024f / 1024f + "M");
        // 创建请求
        Request request = new Request.Builder().addHeader("range", "bytes=" + processed + "-").url(url).build();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // 发送同步请求
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            int code = response.code();
            Log.e("DownRunnable", "响应成功  code = " + code + "   message = " + response.message());
            // HTTP 416 means the requested range starts at or past the end of the file. This is
            // treated as a finished download that is ready to install.
            if (code == 416) {
                sendState(InstallStatus.INSTALL.value, 0, url, "已下载");
                return;
            }
            // 206 is a partial reply to the range. 200 means the server ignored the range and sent
            // the whole file.
            if (code != 206 && code != 200) {
                sendState(InstallStatus.RETRY.value, 0, url, "文件地址异常\n" + "错误码：" + code + "错误信息：" + response.message());
                return;
            }
            try {
                // 获取下载实体类
                ResponseBody responseBody = response.body();
                // 判断下载实体不为空
                if (responseBody == null) {
                    sendState(InstallStatus.RETRY.value, 0, this.url, "文件下载失败Body为空");
                    return;
                }
                is = responseBody.byteStream();
                try {
                    // Mode "rwd" writes content to storage on every write, so the bytes counted in
                    // processed are already on disk when a later mode-2 run reads the file length.
                    randomAccessFile = new RandomAccessFile(file, "rwd");
                } catch (FileNotFoundException e) {
                    sendState(InstallStatus.RETRY.value, 0, url, "文件未找到");
                    return;
                }
                // 服务器未按范围返回时从头写入
                if (code == 200) {
                    // A 200 body starts at byte 0, so the old offset must be dropped. Otherwise
                    // the full body would be written after the partial data and the file would be
                    // corrupted.
                    processed = 0;
                    startOffset = 0;
                }
                // 截断多余内容并定位到已下载的位置
                randomAccessFile.setLength(processed);
                randomAccessFile.seek(processed);
                // 获取待下载的大小
                long total = responseBody.contentLength();
                Log.e("DownRunnable", "响应成功  待下载大小 = " + total + "   大小 = " + total / 1024f / 1024f);
                sendState(InstallStatus.DOWNLOADING.value, (int) (startOffset * 1.0f / (total + processed) * 100), url, "初始化进度");
                // 512 KB buffer. Each read, full or short, triggers one DOWNLOADING broadcast.
                byte[] buffer = new byte[512 * 1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    // The flag is checked after a read, so the bytes just read are not written. A
                    // mode-2 resume then starts from the file length, which excludes those bytes,
                    // so none are lost.
                    if (pause) {
                        sendState(InstallStatus.CONTINUE.value, (int) (processed * 1.0f / (total + startOffset) * 100), url, "暂停下载");
                        return;
                    }
                    randomAccessFile.write(buffer, 0, len);
                    processed += len;
                    sendState(InstallStatus.DOWNLOADING.value, (int) (processed * 1.0f / (total + startOffset) * 100), url, "下载中");
                }
                randomAccessFile.close();
                finish = true;
                sendState(InstallStatus.INSTALL.value, 100, url, "下载完成");
            } catch (Exception e) {
                Log.e("DownRunnable", "Exception==" + e);
                handleException(InstallStatus.RETRY.value, 0, url, e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        handleException(InstallStatus.RETRY.value, 0, url, e);
                    }
                }
            }
        } catch (Exception e) {
            // Covers failures before the body is read, such as the timeouts and unknown hosts that
            // handleException turns into network messages.
            handleException(InstallStatus.RETRY.value, 0, url, e);
        }
    }

    public String getUrl() {
        return url;
    }

    public boolean isFinished() {
        return finish;
    }

    /**
     * Takes effect only at the next check in the copy loop. A task still waiting in execute or
     * read stops only after that call returns.
     */
    public void pause() {
        pause = true;
    }

    @Override
    public void run() {
        download();
    }

    @Override
    public String toString() {
        return "DownRunnable{" +
                "pause=" + pause +
                ", finish=" + finish +
                ", url='" + url + '\'' +
                ", downloadMode=" + downloadMode +
                '}';
    }
}
