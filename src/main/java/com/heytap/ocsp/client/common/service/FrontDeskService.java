/*
 * Keeps the app in the foreground with an ongoing, minimum-importance notification that opens the
 * app's launcher entry when tapped. The notification is posted on every start command and removed
 * when the service is destroyed or its task is swiped away.
 */
package com.heytap.ocsp.client.common.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.util.ActivityNavigator;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.NotificationChannelType;

public class FrontDeskService  extends Service {

    NotificationManager notificationManager;

    @SuppressLint("UnspecifiedImmutableFlag")
    private void showForegroundNotification(){
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);

        String CHANNEL_ID_STRING = NotificationChannelType.CHANNEL_FRONT_DESK.channelId;
        // From O on, notifications need a channel; this one uses IMPORTANCE_MIN and shows no
        // badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING,
                    getString(R.string.notification_foreground_tip), NotificationManager.IMPORTANCE_MIN);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID_STRING);
        }

        // Tapping opens the launcher intent built by ActivityNavigator, wrapped in an immutable
        // pending intent.
        Intent quitReceiver = ActivityNavigator.createLauncherIntent(this);
        PendingIntent quitPendingIntent = PendingIntent.getActivity(FrontDeskService.this, 0,
                quitReceiver, PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(R.drawable.ic_launcher_notification).setContentTitle(getString(R.string.notification_foreground_tip))
                .setOngoing(true).setAutoCancel(true).setContentIntent(quitPendingIntent).setWhen(System.currentTimeMillis());
        Notification notification = null;
        notification = builder.build();
        // FLAG_NO_CLEAR stops the user from clearing the notification while the service is in the
        // foreground.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NotificationChannelType.CHANNEL_FRONT_DESK.id, notification);
        startForeground(NotificationChannelType.CHANNEL_FRONT_DESK.id, notification);
    }



    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);// 停止前台服务--参数：表示是否移除之前的通知
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        // super receives null and returns the default sticky start mode, whatever intent arrived.
        return super.onStartCommand(null, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the task drops the foreground state and its notification, but the service
        // itself is not stopped here.
        stopForeground(true);//进入后台模式
        super.onTaskRemoved(rootIntent);
        Log.e("mConnection","onTaskRemoved");
    }
}
