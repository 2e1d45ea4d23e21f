/*
 * Creates the app's default notification channel once on Android 8.0 and later, doing the work in
 * a TaskRunner task and storing the result in PushSettings so later calls skip it. The channel
 * name comes from a string resource, with an English fallback when it is empty.
 */
package push.channel;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pushsdk.R;

import pushutil.PushSettings;
import pushutil.TaskRunner;

/**
 * 通知渠道管理
 */
public class NotificationChannelHelper {
    @TargetApi(Build.VERSION_CODES.O)
    private  boolean  createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        if(context == null) {
            return false;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if(notificationManager == null) {
            return false;
        }
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
        notificationManager.createNotificationChannel(mChannel);
        return true;
    }

    public void ensureDefaultChannel(final Context context) {
        //8.0以下不需要创建
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return;
        }

        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                //已创建过则跳过
                if (PushSettings.getInstance().isDefaultChannelCreated()){
                    return;
                }
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                String channelName = context.getString(R.string.system_default_channel);
                if (TextUtils.isEmpty(channelName)) {
                    channelName = "System Default Channel";
                }


                // The channel id is fixed; a false result stores false, so a later call tries
                // again.
                boolean isCreate  = createNotificationChannel(context, "Heytap PUSH", channelName, importance);
                PushSettings.getInstance().setDefaultChannelCreated(isCreate);

            }
        });
    }
}
