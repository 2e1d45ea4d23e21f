package com.heytap.upgrade.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.heytap.upgrade.UpgradeManager;

/**
 * Stand-in for the upgrade SDK's notification helper (the maker's upgrade SDK, not to be had here).
 */
public class Util {
    public static final String CHANNEL_ID = "upgrade";

    public static void createNotificationChannelIfNotExist() {
        Context context = UpgradeManager.getContext();
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
    }
}
