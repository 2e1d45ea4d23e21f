/*
 * Takes one screenshot of the current screen through a media projection and attaches the saved
 * JPEG to the bug report. onCreate reads the top activity's display size and density, rounded up
 * to even, and fetches the projection manager kept by the application. Each start command shows a
 * foreground notification and posts two tasks to the main-thread handler: one builds an
 * ImageReader and binds it to a virtual display, and one, 200 ms later, reads the latest frame and
 * writes it to a file. The virtual display is stored on the application object, where the
 * recording service also looks for it. onDestroy releases the display and the projection, and the
 * projection's onStop callback stops the service.
 */
package com.heytap.ocsp.client.common.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.fenum.NotificationChannelType;
import com.heytap.ocsp.client.oppopush.WakeActivity;

import app.util.BitmapConverter;
import app.util.ToastUtil;
import app.util.ActivityStack;
import app.util.ImageSaver;
import app.util.FileShareHelper;
import app.util.ActivityUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCaptureService extends Service {

    /**
     * Created on the first run of startVirtualTask and reused by later start commands; stopped and
     * set to null in onDestroy.
     */
    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;
    /**
     * Capture size in pixels, set once in onCreate; stays 0 if no valid top activity was found
     * there.
     */
    private int width = 0;
    private int height = 0;
    private int densityDpi;
    /**
     * Receives the virtual display's frames; replaced on every setup run and closed in onDestroy.
     */
    private ImageReader imageReader;
    /**
     * Built on the thread that creates the service, the main thread, so both tasks and the
     * projection callback run there in the order they were posted.
     */
    private final Handler handler = new Handler();

    // 显示前台通知
    private void showForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, WakeActivity.class);

        // Channels exist only from API 26; on older versions the builder gets no channel and
        // channelId stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NotificationChannelType.CHANNEL_CAPTURE.channelId,
                getString(R.string.notification_cahnnel_capture), NotificationManager.IMPORTANCE_LOW));
            channelId = NotificationChannelType.CHANNEL_CAPTURE.channelId;
            builder.setChannelId(channelId);
        }
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE)) // 设置PendingIntent
                .setContentText(getString(R.string.reporter_capture_notification_desc))
                .setSmallIcon(R.drawable.ic_notification) // 设置状态栏内的小图标
                .setWhen(System.currentTimeMillis()); // 设置时间
        Notification notification = builder.build(); // 获取notification实例
        manager.notify(NotificationChannelType.CHANNEL_CAPTURE.id, notification);
        // Uses the same id as notify, so startForeground takes over the notification already
        // posted instead of adding a second one.
        startForeground(NotificationChannelType.CHANNEL_CAPTURE.id, notification);
    }

    @SuppressLint("WrongConstant")
    private void initVirtualEnvironment() {
        Log.e("ScreenCaptureService=", "createVirtualEnvironment");
        // If there is no valid top activity, this returns before setting the size, density or
        // projectionManager; startVirtualTask then shows the projection toast and does nothing.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        // 保证编码格式和屏幕像素值都是偶值
        width = width % 2 == 0 ? width : width + 1;
        height = height % 2 == 0 ? height : height + 1;
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        densityDpi = metrics.densityDpi;
        projectionManager = OCSPApplication.getInstance().getProjectionManager();
    }

    private final Runnable startVirtualTask = new Runnable() {
        @Override
        public void run() {
            Log.e("ScreenCaptureService=", "mStartVirtual");
            if (projectionManager == null) {
                ToastUtil.showShortToast(getString(R.string.projection_jb));
                return;
            }
            // The old reader is closed before it is replaced; the display is pointed at the new
            // reader's surface below.
            if (imageReader != null) {
                imageReader.close();
            }
            // Holds at most 2 images; acquireLatestImage later skips older frames and returns the
            // newest one.
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            if (mediaProjection == null) {
                Log.e("ScreenCaptureService=", "mStartVirtual1");
                mediaProjection = projectionManager.getMediaProjection(OCSPApplication.getInstance().getProjectionResultCode(), OCSPApplication.getInstance().getProjectionIntent());
                // From Android 14 a display can be made only once a callback is registered: when the
                // projection ends, so does this service.
                mediaProjection.registerCallback(new MediaProjection.Callback() {
                    @Override
                    public void onStop() {
                        stopSelf();
                    }
                }, handler);
            }
            // A display already held by the application is reused by switching its surface to this
            // reader, rather than creating a second one from the projection.
            if (OCSPApplication.getInstance().getVirtualDisplay() == null) {
                Log.e("ScreenCaptureService=", "mStartVirtual2");
                VirtualDisplay captureDisplay = mediaProjection.createVirtualDisplay("capture_screen",
                    width, height, densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, imageReader.getSurface(), null, null);
                OCSPApplication.getInstance().setVirtualDisplay(captureDisplay);
            } else {
                Log.e("ScreenCaptureService=", "mStartVirtual3");
                OCSPApplication.getInstance().getVirtualDisplay().setSurface(imageReader.getSurface());
            }
        }
    };

    private final Runnable captureTask = () -> captureScreenshot();

    private void captureScreenshot() {
        Log.e("ScreenCaptureService=", "start mCapture");
        // 未能创建ImageReader时无法截图
        if (imageReader == null) {
            return;
        }
        // Reads the newest frame delivered since the reader was attached; a null bitmap from the
        // conversion counts as a failed capture.
        Image image = imageReader.acquireLatestImage();
        Bitmap bitmap = BitmapConverter.imageToBitmap(image);
        if (bitmap == null) {
            Log.e("ScreenCaptureService=", "start mCapture bitmap is null");
            // 保存失败
            ToastUtil.showShortToast(getString(R.string.screenshot_failure));
            return;
        }
        // A null path is reported with the same failure toast as a missing bitmap.
        String savePath = ImageSaver.createImageFilePath();
        Log.e("ScreenCaptureService=", "start mCapture savePath is " + savePath);
        FileOutputStream outputStream = null;
        try {
            if (savePath == null) {
                ToastUtil.showShortToast(getString(R.string.screenshot_failure));
                return;
            }
            File imageFile = new File(savePath);
            outputStream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting; the file is fully written before it is
            // scanned and added to the bug report.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Log.e("ScreenCaptureService=", "ScreenShot saved");
            FileShareHelper.scanFile(this.getApplicationContext(), imageFile);
            BugReportManager.getInstance().addImage(this.getApplicationContext(), savePath);
            Log.e("ScreenCaptureService=", "ScreenShot success");
        } catch (FileNotFoundException e) {
            Log.e("ScreenCaptureService=", "ScreenShot exception " + e);
        } finally {
            // Gives the frame buffer back to the reader; this also runs after the null-path
            // return, because that return sits inside the try.
            image.close();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e("ScreenCaptureService=", "outputStream.close() exception " + e);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startCapture() {
        // A delay of 0 still queues the setup behind the current message. The 200 ms gap gives the
        // display time to deliver a frame before captureTask reads it.
        handler.postDelayed(startVirtualTask, 0);
        handler.postDelayed(captureTask, 200);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Size and density are read only once per instance; later start commands reuse them.
        initVirtualEnvironment();
    }

    @Override
    public void onDestroy() {
        // Pending tasks are dropped first so neither runs against the resources released below.
        handler.removeCallbacksAndMessages(null);
        if (imageReader != null) {
            imageReader.close();
            Log.e("ScreenCaptureService=", "mImageReader.close()");
        }
        // Clearing the shared display means the next capture or recording creates a new one.
        if (OCSPApplication.getInstance().getVirtualDisplay() != null) {
            OCSPApplication.getInstance().getVirtualDisplay().release();
            OCSPApplication.getInstance().setVirtualDisplay(null);
            Log.e("ScreenCaptureService=", "VirtualDisplay().release()");
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
            Log.e("ScreenCaptureService=", "mMediaProjection.stop()");
        }
        OCSPApplication.getInstance().clearProjection();
        super.onDestroy();
    }

    /**
     * 服务启动执行函数
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service becomes foreground before capture starts. Each start command takes one more
        // screenshot with the same projection.
        showForegroundNotification();
        startCapture();
        return super.onStartCommand(intent, flags, startId);
    }
}
