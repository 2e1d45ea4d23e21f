/*
 * Runs the floating bug-report tool. On creation it registers a receiver for menu and rotation
 * broadcasts and shows a FloatCaptureView, and each start command puts the service in the
 * foreground with an ongoing notification. Buttons on the floating view call back into the service
 * to take a screenshot, toggle screen recording, stop recording by broadcast, or finish the report
 * and stop the service. Both screenshot and recording first check the runtime record permissions
 * and then the screen-capture consent result stored on OCSPApplication; without consent they open
 * the system consent screen from the current activity. onDestroy dismisses the view, stops
 * whichever helper services were started, drops the foreground state and unregisters the receiver.
 */
package com.heytap.ocsp.client.common.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.util.ActivityNavigator;
import app.util.ActivityStack;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.ResultBaseActivity;
import com.heytap.ocsp.client.common.view.capture.FloatCaptureView;
import com.heytap.ocsp.client.defect.upload.BugReportManager;
import com.heytap.ocsp.client.fenum.NotificationChannelType;
import com.heytap.ocsp.client.oppopush.WakeActivity;

import app.util.PermissionUtils;
import permission.PermissionGroups;

public class FloatingBugCollectingService extends Service {

    /**
     * Both helper intents are created on the first start and kept, so onDestroy can stop the same
     * services.
     */
    Intent screenRecordIntent;
    Intent screenCaptureIntent;
    private FloatMenuReceiver receiver;
    private FloatCaptureView floatCaptureView;

    /**
     * 开启截屏
     */
    private void startScreenCapture() {
        Log.e("FloatingService", "RESULT_OK=" + OCSPApplication.getInstance().getProjectionResultCode() +
                "  Intent=" + OCSPApplication.getInstance().getProjectionIntent());
        // The application object holds the result code of the last screen-capture consent request,
        // and only RESULT_OK counts as granted.
        boolean canRecord = OCSPApplication.getInstance().getProjectionResultCode() == Activity.RESULT_OK;

        // The record permission group is requested with request code 50; when the call returns
        // false, the else branch shows a tip instead of capturing.
        if (PermissionUtils.requestPermissionsIfNeeded(ActivityStack.getInstance().getCurrentActivity(), 50, PermissionGroups.getRecordPermissions())) {
            //启动屏幕录制权限申请
            if (canRecord) {
                floatCaptureView.hideTemporarily();
                if (screenCaptureIntent == null) {
                    screenCaptureIntent = new Intent(OCSPApplication.getInstance(), ScreenCaptureService.class);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On O and later, the capture service is started as a foreground service
                    // through the current activity's context rather than this service's.
                    ActivityStack.getInstance().getCurrentActivity().startForegroundService(screenCaptureIntent);
                } else {
                    ActivityStack.getInstance().getCurrentActivity().startService(screenCaptureIntent);
                }
                Log.e("FloatingService", "start ScreenCaptureService");
            } else {
                //申请屏幕录制
                requestScreenCapturePermission();
            }
        } else {
            // When permissions are missing, the app is first brought to the front if it is in the
            // background, and then the tip is offered to the current activity.
            if (!ActivityNavigator.isAppInForeground(OCSPApplication.getInstance())) {
                ActivityNavigator.backToFront();
            }
            showPermissionTip();
        }
    }


    /**
     * 开启屏幕录制
     */
    private boolean startRecord(final boolean isRecording) {
        Log.e("FloatingService", "record isRecording=" + isRecording);
        boolean canRecord = OCSPApplication.getInstance().getProjectionResultCode() == Activity.RESULT_OK;
        boolean permission = false;
        if (PermissionUtils.requestPermissionsIfNeeded(ActivityStack.getInstance().getCurrentActivity(), 50, PermissionGroups.getRecordPermissions())) {
            permission = true;
            //启动屏幕录制权限申请
            if (canRecord) {
                if (screenRecordIntent == null) {
                    screenRecordIntent = new Intent(OCSPApplication.getInstance(), ScreenRecordService.class);
                }
                // Only a start toggle launches ScreenRecordService; stopping goes through the FLAG
                // FLOAT_MENU_STOP_RECORD broadcast sent from onStop.
                if (!isRecording) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(screenRecordIntent);
                    } else {
                        startService(screenRecordIntent);
                    }
                    Log.e("FloatingService", "start ScreenRecordService");
                }
            } else {
                //申请屏幕录制
                requestScreenCapturePermission();
            }
        } else {
            if(!ActivityNavigator.isAppInForeground(OCSPApplication.getInstance())){
                ActivityNavigator.backToFront();
            }
            showPermissionTip();
        }
        Log.e("FloatingService", "REQUEST_MEDIA_PROJECTION createScreenCaptureIntent canRecord && permission = " + (canRecord && permission));
        return (canRecord && permission);
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    private void showNotification(){
        // On O and later the channel is created on every call; creating a channel whose id already
        // exists does not add another one.
        String CHANNEL_ID_STRING = NotificationChannelType.CHANNEL_FLOAT.channelId;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING,
                    getString(R.string.title_bug_report), NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID_STRING);
        }
        // Tapping the notification opens WakeActivity, and FLAG_IMMUTABLE keeps the pending
        // intent's contents fixed.
        Intent quitReceiver = new Intent(FloatingBugCollectingService.this, WakeActivity.class);
        PendingIntent quitPendingIntent = PendingIntent.getActivity(FloatingBugCollectingService.this, 0,
                quitReceiver, PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.bug_report_foreground_notification_title))
                .setOngoing(true).setAutoCancel(true).setContentIntent(quitPendingIntent).setWhen(System.currentTimeMillis());
        Notification notification = null;
        notification = builder.build();
        // FLAG_NO_CLEAR stops the user from clearing the notification, and startForeground then
        // binds it to this service under the same id.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NotificationChannelType.CHANNEL_FLOAT.id, notification);
        startForeground(NotificationChannelType.CHANNEL_FLOAT.id, notification);
    }



    /**
     * The consent screen is launched with request code 1 from the activity on top of the stack, so
     * that activity receives the result. The MediaProjectionManager is also stored on the
     * application object.
     */
    private void requestScreenCapturePermission() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        Log.e("FloatingService", "createScreenCaptureIntent permission apply start  " + activity.getClass().getSimpleName());
        MediaProjectionManager projectionManager = (MediaProjectionManager) OCSPApplication.getInstance().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        OCSPApplication.getInstance().setProjectionManager(projectionManager);
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), 1);
        Log.e("FloatingService", "createScreenCaptureIntent permission apply end");
    }



    private void registerMenuReceiver() {
        receiver = new FloatMenuReceiver();
        // The stop-record action is not added to this filter, so this receiver never handles it.
        IntentFilter intentFilter = new IntentFilter(FloatMenuReceiver.FLOAT_MENU_SWITCH);//注册
        intentFilter.addAction(FloatMenuReceiver.FLOAT_MENU_SWITCH_CLOSE);
        intentFilter.addAction(FloatMenuReceiver.ACTION_CONFIGURATION_CHANGED);
        // On O and later, the registration passes the RECEIVER_NOT_EXPORTED flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }


    private class FloatMenuReceiver extends BroadcastReceiver {

        public final static String FLOAT_MENU_SWITCH = "com.heytap.ocsp.client.FLOAT_MENU_SWITCH";
        public final static String FLOAT_MENU_SWITCH_CLOSE = "com.heytap.ocsp.client.FLOAT_MENU_SWITCH_CLOSE";
        public final static String FLOAT_MENU_STOP_RECORD = "com.heytap.ocsp.client.FLOAT_MENU_STOP_RECORD";
        public final static String ACTION_CONFIGURATION_CHANGED = "android.intent.action.CONFIGURATION_CHANGED";//屏幕旋转广播
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Log.e("onReceive_action", "" + action);
            // On rotation the window is dismissed and then recreated, so the floating view is
            // rebuilt for the new configuration.
            if (ACTION_CONFIGURATION_CHANGED.equals(action)) {//屏幕旋转
                floatCaptureView.dismiss();
                floatCaptureView.recreateWindow();
            } else if (FLOAT_MENU_SWITCH.equals(action)) {

                floatCaptureView.show();

            } else if (FLOAT_MENU_SWITCH_CLOSE.equals(action)) {

                // Stopping the service here leads to onDestroy, which removes the view and
                // unregisters this receiver.
                stopSelf();

            }
        }
    }

    private void showPermissionTip(){
        Activity activity=ActivityStack.getInstance().getCurrentActivity();
        // The tip is only shown when the top activity is a ResultBaseActivity; otherwise nothing
        // is displayed.
        if(activity instanceof ResultBaseActivity){
            ((ResultBaseActivity)activity).showNoteDialog(getString(R.string.notification_record_permission_tip),
                    getString(R.string.common_ok), null);
        }
    }



    /**
     * Builds the floating view on the application context and maps each of its callbacks to a
     * service action.
     */
    public void showFloatView(){
        floatCaptureView = new FloatCaptureView(OCSPApplication.getInstance());
        floatCaptureView.setContext(OCSPApplication.getInstance());
        floatCaptureView.setOnItemClickListener(new FloatCaptureView.OperationListener() {
            @Override
            public void onPause() {
                // Pause brings the app forward, opens the submit screen for the current bug if
                // there is one, then stops the service.
                ActivityNavigator.backToFront();
                if(BugReportManager.getInstance().getCurrentBugInfo()!=null) {
                    ActivityNavigator.startSubmitBug(OCSPApplication.getInstance(),
                            BugReportManager.getInstance().getCurrentBugInfo().getId(), false);
                }
                stopSelf();
            }

            @Override
            public void onStop() {
                Log.e("FloatingService","endRecord");
                Intent intent=new Intent(FloatMenuReceiver.FLOAT_MENU_STOP_RECORD);
                sendBroadcast(intent);
            }

            @Override
            public boolean canToggle(boolean isRecording) {
                return startRecord(isRecording);
            }

            @Override
            public void close() {
                // close and onSave both delete the current bug info before stopping; onSave also
                // brings the app back to the front.
                BugReportManager.getInstance().deleteCurrentBugInfo();
                stopSelf();
            }

            @Override
            public void onSettings() {
                startScreenCapture();
            }

            @Override
            public void onSave() {
                BugReportManager.getInstance().deleteCurrentBugInfo();
                ActivityNavigator.backToFront();
                stopSelf();
            }


        });
        // The window is rebuilt only after the listener is set, so the callbacks are in place once
        // the window exists.
        floatCaptureView.rebuildWindow();
    }



    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("FloatingService", "FloatingBugCollectingService=onCreate=");
        // The receiver is registered first, then the floating view is created; onDestroy tears
        // both down.
        registerMenuReceiver();
        showFloatView();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.e("FloatingService", "onDestroy()");
        if (floatCaptureView != null) {
            floatCaptureView.dismiss();
        }
        // Each helper service is stopped only if its intent was created, which happens only when
        // that start path was reached.
        if (screenCaptureIntent != null) {
            stopService(screenCaptureIntent);
        }
        if (screenRecordIntent != null) {
            stopService(screenRecordIntent);
        }


        // Passing true removes the ongoing notification together with the foreground state.
        stopForeground(true);// 停止前台服务--参数：表示是否移除之前的通知
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        // super receives null and returns the default sticky start mode, and the foreground
        // notification is rebuilt on every start command.
        return super.onStartCommand(null, flags, startId);
    }


}
