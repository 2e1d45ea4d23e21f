/*
 * Records the screen to an MP4 file in DCIM/Screenshots and shares the file when recording is
 * stopped. onCreate puts the service in the foreground, reads the display size and density, and
 * registers a receiver for the floating menu's stop action. Each start command runs
 * prepareRecording on a shared executor. It creates the file, configures a MediaRecorder, gets a
 * projection from the grant stored on the application, and points a virtual display at the
 * recorder's surface. The stop broadcast posts stopRecordTask to the main-thread handler, which
 * finishes the recorder and shares the file. onDestroy releases the recorder, display and
 * projection and unregisters the receiver.
 */
package com.heytap.ocsp.client.common.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.NotificationChannelType;
import com.heytap.ocsp.client.oppopush.WakeActivity;

import app.util.ToastUtil;
import app.util.FileShareHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.executor.ExecutorHolder;

public class ScreenRecordService extends Service {

    /**
     * Names have one-second resolution. If two recordings start in the same second, the file
     * already exists, createNewFile is skipped, and the recorder writes to that same file.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", LocalTime.LOCAL_TIME);
    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;
    private WindowManager windowManager;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private StopRecordReceiver stopRecordReceiver;
    /**
     * Set on the executor thread by prepareRecording and released on the main thread by
     * stopRecordTask or onDestroy; null means there is nothing to stop.
     */
    private MediaRecorder mediaRecorder;
    /**
     * The latest recording's target file; stopRecordTask shares it only if it exists.
     */
    File outputFile;

    /**
     * The raw display size from onCreate, not rounded; prepareRecording reads it again only while
     * it is 0 and rounds only the video size.
     */
    private int width = 0;
    private int height = 0;
    private int densityDpi;

    /**
     * Bound to the main thread, where stopRecordTask and the projection callback run.
     */
    private final Handler handler = new Handler();

    private final Runnable stopRecordTask = new Runnable() {
        @Override
        public void run() {
            // stop() throws if the recorder never started, for example when prepare failed. The
            // catch then skips reset and release but still reaches the share below, and onDestroy
            // releases the recorder later.
            try {
                if (mediaRecorder != null) {
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    Log.e("ScreenRecordService=", "mediaRecorder.release()");
                }
            } catch (Exception e) {
                Log.e("ScreenRecordService=", "mediaRecorder.release() Exception is " + e);
            }

            if (outputFile != null && outputFile.exists()) {
                FileShareHelper.shareFilePath(OCSPApplication.getInstance(), outputFile.getAbsolutePath(), "video/*");
            }
        }
    };

    private void showForegroundNotification() {
        Log.e("ScreenRecordService=", "createNotificationChannel");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        Notification.Builder builder = new Notification.Builder(OCSPApplication.getInstance());
        Intent nfIntent = new Intent(this, WakeActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same channel and notification id as the capture service, so either service
            // replaces the other's notification rather than adding one.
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
        startForeground(NotificationChannelType.CHANNEL_CAPTURE.id, notification);
    }

    @SuppressLint("WrongConstant")
    private void readDisplayMetrics() {
        Log.e("ScreenRecordService=", "createVirtualEnvironment");
        // Uses the service's own window manager, so no foreground activity is needed, unlike in
        // the capture service.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = windowManager.getDefaultDisplay().getWidth();
        height = windowManager.getDefaultDisplay().getHeight();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        densityDpi = metrics.densityDpi;
    }

    // 注册监听录屏停止Receiver
    private void registerStopReceiver() {
        Log.e("ScreenRecordService=", "initBroadCastReceiver");
        stopRecordReceiver = new StopRecordReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.heytap.ocsp.client.FLOAT_MENU_STOP_RECORD");
        // The three-argument overload is used from API 26, and its flag keeps other apps from
        // sending the stop action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(stopRecordReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stopRecordReceiver, filter);
        }
    }

    private void prepareRecording() {
        // If mkdir fails, createNewFile below throws and the service stops itself.
        outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Screenshots");
        if (!outputFile.exists()) {
            outputFile.mkdir();
        }
        // The name has the form Record-yyyy-MM-dd-HH-mm-ss.mp4 in the configured locale.
        outputFile = new File(outputFile, "Record-" + dateFormat.format(new Date()) + ".mp4");
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ScreenRecordService=", "createNewFile IOException=" + e);
                stopSelf();
                return;
            }
        }
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        // Falls back to reading the display again if onCreate left a zero size.
        if (width == 0 || height == 0) {
            width = windowManager.getDefaultDisplay().getWidth();
            height = windowManager.getDefaultDisplay().getHeight();
        }
        Log.e("ScreenRecordService=", "windowWidth=" + width + "   windowHeight=" + height);
        // Only the video size is rounded up to even; for example, 1081 x 2400 gives 1082 x 2400.
        // The virtual display below keeps the unrounded size.
        int videoWidth = width % 2 == 0 ? width : width + 1;
        int videoHeight = height % 2 == 0 ? height : height + 1;
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then output file and encoder
        // settings, then prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaRecorder.setOutputFile(outputFile);
        } else {
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
        }
        mediaRecorder.setVideoSize(videoWidth, videoHeight);
        mediaRecorder.setVideoFrameRate(20);
        mediaRecorder.setCaptureRate(20);
        mediaRecorder.setOrientationHint(0);
        // 1024 * 1024 * 4 = 4,194,304 bits per second at 20 frames per second.
        mediaRecorder.setVideoEncodingBitRate(1024 * 1024 * 4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        projectionManager = OCSPApplication.getInstance().getProjectionManager();
        // Without a manager no projection can be made; the recorder stays unprepared and the
        // service keeps running.
        if (projectionManager == null) {
            ToastUtil.showLongToastRes(R.string.projection_jb);
            return;
        }
        if (mediaProjection == null) {
            mediaProjection = projectionManager.getMediaProjection(OCSPApplication.getInstance().getProjectionResultCode(), OCSPApplication.getInstance().getProjectionIntent());
        }
        // getMediaProjection returns null when the stored result code is not a success, so the
        // recording is abandoned.
        if (mediaProjection == null) {
            ToastUtil.showShortToast(getString(R.string.mediaProjection_failure));
            stopSelf();
            return;
        }
        // From Android 14 a display can be made only once a callback is registered: when the
        // projection ends, so does this service.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopSelf();
            }
        }, handler);
        try {
            // prepare must come before getSurface, because the recorder's input surface only
            // exists after prepare.
            mediaRecorder.prepare();
            try {
                // An existing shared display is reused by switching its surface to the recorder,
                // as in the capture service.
                if (OCSPApplication.getInstance().getVirtualDisplay() == null) {
                    VirtualDisplay virtualDisplay = mediaProjection
                            .createVirtualDisplay("capture_screen", width, height, densityDpi,
                                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mediaRecorder.getSurface(), null,
                                    null);
                    OCSPApplication.getInstance().setVirtualDisplay(virtualDisplay);
                } else {
                    OCSPApplication.getInstance().getVirtualDisplay().setSurface(mediaRecorder.getSurface());
                }
            } catch (Exception e) {
                // If the display cannot be attached, the error is only logged and start() still
                // runs.
                Log.e("ScreenRecordService=", "createVirtualDisplay exception is " + e);
            }
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ScreenRecordService=", "createVirtualDisplay exception2 is " + e);
            ToastUtil.showShortToast(getString(R.string.media_recorder_failure));
            stopSelf();
        }
    }

    private void startRecord() {
        Log.e("ScreenRecordService=", "startRecord");
        // Runs off the main thread because file creation and prepare do blocking I/O.
        ExecutorHolder.getInstance().getExecutor().execute(() -> prepareRecording());
    }

    private void stopRecording() {
        // Moves the stop onto the main-thread handler; a delay of 0 queues it after any pending
        // main-thread work.
        handler.postDelayed(stopRecordTask, 0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 服务创建时执行函数
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The service goes foreground in onCreate, before any start command begins recording.
        showForegroundNotification();
        readDisplayMetrics();
        registerStopReceiver();
    }

    @Override
    public void onDestroy() {
        // stop() may throw if recording never started; release() runs either way.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                Log.e("ScreenRecordService=", "onDestroy mediaRecorder.stop() Exception is " + e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (OCSPApplication.getInstance().getVirtualDisplay() != null) {
            OCSPApplication.getInstance().getVirtualDisplay().release();
            OCSPApplication.getInstance().setVirtualDisplay(null);
            Log.e("ScreenRecordService=", "VirtualDisplay().release()");
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
            Log.e("ScreenRecordService=", "mMediaProjection.stop()");
        }
        OCSPApplication.getInstance().clearProjection();
        // Pairs with the registration in onCreate.
        unregisterReceiver(stopRecordReceiver);
        // Drops a pending stopRecordTask so it does not run after the service is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 服务启动执行函数
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("ScreenRecordService=", "onStartCommand");
        // Every start command schedules a new prepareRecording on the executor.
        startRecord();
        return super.onStartCommand(intent, flags, startId);
    }

    private class StopRecordReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("ScreenRecordService=", "onReceive_action=" + action);
            // The filter holds only this action, and the check repeats it before stopping.
            if ("com.heytap.ocsp.client.FLOAT_MENU_STOP_RECORD".equals(action)) {
                stopRecording();
            }
        }
    }
}
