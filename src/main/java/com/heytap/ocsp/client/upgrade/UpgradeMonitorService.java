/*
 * Runs upgrade commands on the worker thread of an IntentService: static start helpers put a
 * command code and an optional project path into an Intent, and onHandleIntent dispatches on that
 * code. Automatic checks go through UpgradeManager to a listener that chooses between opening
 * UpgradeActivity and posting a notification, capped by remind counts and dates stored through
 * UIPrefUtil. Download callbacks from the manager are passed on to an optional static listener and
 * drive a progress notification, which is cancelled on pause, success, failure or cancel.
 * initIfNeeded runs before every command so that nm and manager are set.
 */
package com.heytap.ocsp.client.upgrade;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.upgrade.util.UIPrefUtil;
import com.heytap.upgrade.ICheckUpgradeListener;
import com.heytap.upgrade.IUpgradeDownloadListener;
import com.heytap.upgrade.UpgradeManager;
import com.heytap.upgrade.log.LogHelper;
import com.heytap.upgrade.model.UpgradeInfo;
import com.heytap.upgrade.util.LogUtil;
import com.heytap.upgrade.util.Utilities;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UpgradeMonitorService extends IntentService {

	private static final String EXTRA_CMD = "extra.cmd";
	private static final String EXTRA_FILE = "extra.file";
	/**
	 * Command codes carried in EXTRA_CMD; onHandleIntent ignores any other value, including the -1
	 * default used when the extra is absent.
	 */
	private static final int CMD_START_UI = 10;
	private static final int CMD_SHOW_NOTI = 11;
	private static final int CMD_AUTO_CHECK = 12;
	private static final int CMD_MANUAL_CHECK = 13;
	/**
	 * Most times the upgrade dialog is shown for one version code before the check listener falls
	 * back to a notification.
	 */
	private static final int REMIND_TIMES = 3;
	private static final String TAG = "upgrade_ui";
	/**
	 * Id of the download progress notification; the upgrade-available notification uses this id
	 * minus one, so the two never replace each other.
	 */
	public static final int NOTIFY_UPGRADE = 10101;
	public static final String SELF_UPGRADE_CHANNEL_ID = "Self Upgrade";
	public static final int SELF_UPGRADE_CHANNEL_NAME = R.string.upgrade_channel_name;

	/**
	 * Both fields are set lazily by initIfNeeded, and the download listener is registered only
	 * when manager is first obtained.
	 */
	UpgradeManager manager;
	NotificationManager nm;

	public UpgradeMonitorService() {
		super("UpgradeMonitor");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Without an intent there is nothing to dispatch, so the service returns before
		// initialising anything.
		if (intent == null)
			return;
		initIfNeeded();
		int cmd = intent.getIntExtra(EXTRA_CMD,-1);
		switch (cmd) {
			case CMD_START_UI: {
				Intent i = new Intent(this, UpgradeActivity.class);
				i.putExtra("extra.is.cmd", 2);
                i.putExtra("extra.dialog.id", 1001);
				// NEW_TASK is needed because a service has no activity task to start into.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
				break;
			case CMD_SHOW_NOTI:
				showNotification();
				break;
			case CMD_AUTO_CHECK:
				String dir = intent.getStringExtra(EXTRA_FILE);
				doCheck(dir,0);
				break;
			case CMD_MANUAL_CHECK:
				String manualCheckDir = intent.getStringExtra(EXTRA_FILE);
				doCheck(manualCheckDir,1);
				break;
			default:
				break;
		}
	}

    private void initIfNeeded(){
        if(nm == null){
            nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if(manager == null){
            manager = UpgradeManager.getInstance(getApplicationContext());
            manager.setUpgradeDownloadListener(iDownloadListener);
        }
    }

    /**
     * Type 0 runs a background check whose result reaches iAutoCheckListener; type 1 does no check
     * here and hands the path to UpgradeActivity with command 1; any other type does nothing. An
     * empty or null path is logged and ignored.
     */
    private void doCheck(String projectPath,int type){
        if(TextUtils.isEmpty(projectPath)){
            LogUtil.debugMsg("project root dir file is null !!!");
            return;
        }
        File projectRootDir = new File(projectPath);
        if(type == 0){
            // The listener must be set before checkUpgrade so that the result of this check
            // reaches it.
            manager.setCheckUpgradeListener(iAutoCheckListener);
            manager.checkUpgrade(0,projectRootDir);
        }else if(type == 1){
            Intent i = new Intent(this, UpgradeActivity.class);
            i.putExtra("extra.is.cmd", 1);
			i.putExtra("extra.is.file",projectPath);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

	/**
	 * Static, so it is shared by every instance of the service; when it is null, onDownloadFail
	 * opens a failure dialog instead of forwarding.
	 */
	static IUpgradeDownloadListener mDownloadListener;

	public static void setUpgradeDownloadListner(IUpgradeDownloadListener l) {
		mDownloadListener = l;
	}

	ICheckUpgradeListener iAutoCheckListener = new ICheckUpgradeListener() {
        @Override
        public void onStartCheck(int checkType) {
            LogUtil.debugMsg("onStartCheck----------->");
        }

        @Override
        public void onCompleteCheck(int checkType, boolean hasUpgrade, UpgradeInfo upgradeInfo) {
            LogUtil.debugMsg("onCompleteCheck----------->");
            LogUtil.debugMsg("upgradeType:"+checkType);
            LogUtil.debugMsg("hasUpgrade:"+hasUpgrade);
            LogUtil.debugMsg("upgradeInfo:"+(upgradeInfo==null ? "null" : upgradeInfo.toString()));
			if(upgradeInfo != null){
				// Flag 0 is limited by the remind rules, flag 2 always opens the UI, flag 3 is
				// only logged, and any other flag does nothing.
				switch (upgradeInfo.upgradeFlag){
					case 0:{
						int lastUpgradeVersionCode = UIPrefUtil.getLastUpgradeVersion(getApplicationContext());
						// Example: if times is 2 and lastShowDay is yesterday, the dialog opens
						// and times becomes 3; on the next day 3 is not below REMIND_TIMES, so
						// only a notification is posted. A new version code clears the count and
						// starts over.
						if(lastUpgradeVersionCode != upgradeInfo.versionCode){
							//最近一次的升级版本与当前的升级版本不同，应清空当前的记录
							UIPrefUtil.setLastUpgradeVersion(getApplicationContext(),upgradeInfo.versionCode);
							UIPrefUtil.removeRemindTimes(getApplicationContext());
						}
						int times = UIPrefUtil.getRemindTimes(getApplicationContext());
						// The yyyyMMdd form makes the equality check a per-calendar-day
						// comparison.
						String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
						String lastShowDay = UIPrefUtil.getLastShowDialogDay(getApplicationContext());
						if(times < REMIND_TIMES && !today.equals(lastShowDay)){
							//对话框最多只提示3次，每天只提示1次
							UIPrefUtil.setLastShowDialogDay(getApplicationContext(),today);
							UIPrefUtil.setRemindTimes(getApplicationContext(),++times);
							startUpgradeUI(getApplicationContext());
						}else{
							//不再提示对话框的同时，发送通知消息
							showUpgradeNotification(getApplicationContext());
						}
					}break;
					case 2:{
						startUpgradeUI(getApplicationContext());
					}break;
					case 3:{
						LogUtil.debugMsg("upgradeFlag----------->"+upgradeInfo.upgradeFlag);
					}
				}
			}else{
				// With no upgrade info the stored version is reset to 0, so the next offered
				// version differs from it and its remind count is cleared.
				UIPrefUtil.setLastUpgradeVersion(getApplicationContext(),0);
			}
        }

        @Override
        public void onCheckError(int checkType, int errorCode) {
            LogUtil.debugMsg("onCheckError----------->"+errorCode);
        }
    };

	IUpgradeDownloadListener iDownloadListener = new IUpgradeDownloadListener() {

		@Override
		public void onUpdateDownloadProgress(int progress, long totalSize) {
			if (mDownloadListener != null) {
				mDownloadListener.onUpdateDownloadProgress(progress,totalSize);
			}
			// The progress notification is re-posted on every progress callback, whether or not an
			// external listener is set.
			showDownloadNotification(progress);
		}

		@Override
		public void onStartDownload() {
			LogUtil.debugMsg("onStartDownload:");
			if (mDownloadListener != null) {
				mDownloadListener.onStartDownload();
			}
		}

		@Override
		public void onPauseDownload() {
			LogUtil.debugMsg("onPauseDownload:");
			if (mDownloadListener != null) {
                mDownloadListener.onPauseDownload();
			}
			// Removes the progress notification; the upgrade-available notification, which uses a
			// different id, is left in place.
			nm.cancel(NOTIFY_UPGRADE);
		}

		@Override
		public void onDownloadSuccess(File file) {
			LogUtil.debugMsg("onDownloadSuccess:");
			if (mDownloadListener != null) {
                mDownloadListener.onDownloadSuccess(file);
			}
			nm.cancel(NOTIFY_UPGRADE);
			// The home screen is brought up before the install of the downloaded file is started.
			Utilities.startHomePage(getApplicationContext());
			Utilities.startAutoInstallApp(getApplicationContext(), file);
		}

		@Override
		public void onDownloadFail(int failReason) {
			LogUtil.debugMsg("onDownloadFail:"+failReason);
			if(mDownloadListener != null){
                mDownloadListener.onDownloadFail(failReason);
            }else{
				// With no external listener, the failure is shown as dialog 1003 of
				// UpgradeActivity, which carries the fail reason.
				Intent i = new Intent(UpgradeMonitorService.this, UpgradeActivity.class);
				i.putExtra("extra.is.cmd", 2);
				i.putExtra("extra.dialog.id", 1003);
				i.putExtra("extra.fail.reason",failReason);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
			nm.cancel(NOTIFY_UPGRADE);
		}

		@Override
		public void onUpgradeCancel(UpgradeInfo upgradeInfo) {
			LogUtil.debugMsg("onUpgradeCancel:"+(upgradeInfo == null?"null":upgradeInfo.toString()));
			if (mDownloadListener!=null) {
				mDownloadListener.onUpgradeCancel(upgradeInfo);
			}
			nm.cancel(NOTIFY_UPGRADE);
		}
	};

	/**
	 * Each static helper only sends a command to this service, so the work happens later on the
	 * service's worker thread in onHandleIntent.
	 */
	public static void startUpgradeUI(Context context) {
		Intent intent = new Intent(context.getApplicationContext(),
				UpgradeMonitorService.class);
		intent.putExtra(EXTRA_CMD, CMD_START_UI);
		context.getApplicationContext().startService(intent);
        LogHelper.w(TAG,"invoke startUpgradeUI");
	}

	public static void showUpgradeNotification(Context context) {
		Intent intent = new Intent(context.getApplicationContext(),
				UpgradeMonitorService.class);
		intent.putExtra(EXTRA_CMD, CMD_SHOW_NOTI);
		context.getApplicationContext().startService(intent);
	}

	public static void startAutoCheck(Context context,String projectPath){
		Intent intent = new Intent(context.getApplicationContext(),
				UpgradeMonitorService.class);
		intent.putExtra(EXTRA_CMD, CMD_AUTO_CHECK);
		intent.putExtra(EXTRA_FILE,projectPath);
		context.getApplicationContext().startService(intent);
	}

	/**
	 * Unlike startAutoCheck, this leads to no check in the service; the path is handed to
	 * UpgradeActivity.
	 */
	public static void startManualCheck(Context context,String projectPath){
		Intent intent = new Intent(context.getApplicationContext(),
				UpgradeMonitorService.class);
		intent.putExtra(EXTRA_CMD, CMD_MANUAL_CHECK);
		intent.putExtra(EXTRA_FILE,projectPath);
		context.getApplicationContext().startService(intent);
	}

	/**
	 * The stat event u10001 is recorded before the upgrade info is checked, so it is sent even
	 * when no notification is posted. Tapping the notification opens dialog 1001 once, because the
	 * PendingIntent is FLAG_ONE_SHOT.
	 */
	void showNotification() {
		UpgradeManager.getInstance(getApplicationContext()).doUpgradeStatEvent("u10001");
		Intent intent = new Intent(this, UpgradeActivity.class);
		intent.putExtra("extra.is.cmd", 2);
		intent.putExtra("extra.dialog.id", 1001);
		intent.putExtra("extra.is.from.notify",true);
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_ONE_SHOT);

		// The title and the content text both depend on the manager and its upgrade info, so
		// nothing is posted without them.
		if (manager == null || manager.getUpgradeInfo() == null) {
			return;
		}
		String title = manager.getAppName()
				+ getString(R.string.upgrade_notify_upgrade_label);

		// This local variable shadows the nm field, so this method works even when initIfNeeded
		// has not run.
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (nm == null) {
			return;
		}
		Notification no = null;
		// From Android O every notification needs a channel: a silent "Self Upgrade" channel is
		// created if absent, and any channel whose id equals the package name is deleted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = nm.getNotificationChannel(SELF_UPGRADE_CHANNEL_ID);
			boolean isCreate = channel != null;
			if (!isCreate) {
				channel = new NotificationChannel(SELF_UPGRADE_CHANNEL_ID,
						getResources().getString(SELF_UPGRADE_CHANNEL_NAME, getPackageName()),
						NotificationManager.IMPORTANCE_DEFAULT);
				channel.setSound(null, null);
				nm.createNotificationChannel(channel);
			}
			//delete old channel
			String pkg = getApplicationContext().getPackageName();
			channel = nm.getNotificationChannel(pkg);
			if (channel != null) {
				nm.deleteNotificationChannel(pkg);
			}
			Notification.Builder builder = new Notification.Builder(this, SELF_UPGRADE_CHANNEL_ID);
			// A null versionName is replaced by a single space before it is formatted into the
			// content text.
			no = builder.setContentTitle(title)
					.setContentText(
							getString(R.string.upgrade_notify_upgrade_content,
									manager.getUpgradeInfo().versionName != null ? manager.getUpgradeInfo().versionName : " "))
					.setLargeIcon(drawableToBitmap(Utilities.getAppIcon(getApplicationContext())))
					.setContentIntent(pi).setTicker(title).setAutoCancel(true)
					.build();
		} else {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					this);
			no = builder
					.setContentTitle(title)
					.setContentText(
							getString(R.string.upgrade_notify_upgrade_content,
									manager.getUpgradeInfo().versionName != null ? manager.getUpgradeInfo().versionName : " "))
					.setLargeIcon(drawableToBitmap(Utilities.getAppIcon(getApplicationContext())))
					.setContentIntent(pi).setTicker(title).setAutoCancel(true)
					.build();
		}

		// The small icon is set through the Notification field after build rather than through the
		// builder.
		no.icon = R.drawable.upgrade_notify_icon;

		// Cancelling before notify makes the notification post anew rather than update in place.
		nm.cancel(NOTIFY_UPGRADE - 1);
		nm.notify(NOTIFY_UPGRADE - 1, no);
	}

	/**
	 * Renders the drawable at its intrinsic size; non-opaque drawables get ARGB_8888 to keep
	 * alpha, and opaque ones get RGB_565. A null drawable gives null.
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		Bitmap bitmap = Bitmap
				.createBitmap(
						drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(),
						drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
								: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * The maximum of 100 makes progress a percentage: a progress of 42 shows "42%" and a bar
	 * 42/100 full. Ongoing keeps the notification from being swiped away until a download callback
	 * cancels it.
	 */
	void showDownloadNotification(int progress) {
		if (nm == null) {
			return;
		}
		Intent intent = new Intent(this, UpgradeActivity.class);
		intent.putExtra("extra.is.cmd", 2);
		intent.putExtra("extra.dialog.id", 1002);
		// FLAG_UPDATE_CURRENT lets each progress update reuse the same PendingIntent with fresh
		// extras.
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// manager is used without a null check, since this is only called from its own download
		// listener after initIfNeeded has set it.
		String title = manager.getAppName();
		Notification no = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = nm.getNotificationChannel(SELF_UPGRADE_CHANNEL_ID);
			boolean isCreate = channel != null;
			if (!isCreate) {
				channel = new NotificationChannel(SELF_UPGRADE_CHANNEL_ID,
						getResources().getString(SELF_UPGRADE_CHANNEL_NAME, getPackageName()),
						NotificationManager.IMPORTANCE_DEFAULT);
				channel.setSound(null, null);
				nm.createNotificationChannel(channel);
			}
			//delete old channel
			String pkg = getApplicationContext().getPackageName();
			channel = nm.getNotificationChannel(pkg);
			if (channel != null) {
				nm.deleteNotificationChannel(pkg);
			}
			Notification.Builder builder = new Notification.Builder(this, SELF_UPGRADE_CHANNEL_ID);
			no = builder
					.setContentTitle(title)
					.setContentText(progress + "%")
					.setLargeIcon(drawableToBitmap(Utilities.getAppIcon(getApplicationContext())))
					.setContentIntent(pi).setTicker(title).setOngoing(true)
					.setProgress(100, progress, false).build();
		} else {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					this);
			no = builder
					.setContentTitle(title)
					.setContentText(progress + "%")
					.setLargeIcon(drawableToBitmap(Utilities.getAppIcon(getApplicationContext())))
					.setContentIntent(pi).setTicker(title).setOngoing(true)
					.setProgress(100, progress, false).build();
		}

		// The download icon differs from the one used for the upgrade-available notification.
		no.icon = R.drawable.upgrade_stat_download;

		nm.notify(NOTIFY_UPGRADE, no);
	}

}
