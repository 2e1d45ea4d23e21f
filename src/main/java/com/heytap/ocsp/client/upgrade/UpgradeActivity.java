/*
 * Shows the upgrade dialogs and runs manual upgrade checks, choosing between them by the EXTRA_CMD
 * value of the launching intent. onCreate and onNewIntent both pass that command to dealCMD.
 * CMD_SHOW_DIALOG shows a dialog, and CMD_DO_MANUAL_CHECK starts a check against a file path. The
 * activity registers itself with UpgradeMonitorService as the download listener and unregisters in
 * onDestroy. The download callbacks then move the user between the progress, error and upgrade
 * dialogs. Dialogs go through the managed showDialog/onCreateDialog mechanism, so removeDialog is
 * used wherever a dialog must be discarded rather than reused.
 */
package com.heytap.ocsp.client.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.heytap.nearx.uikit.widget.dialog.NearProgressSpinnerDialog;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.upgrade.util.DialogHelper;
import com.heytap.upgrade.ICheckUpgradeListener;
import com.heytap.upgrade.IUpgradeDownloadListener;
import com.heytap.upgrade.UpgradeManager;
import com.heytap.upgrade.model.UpgradeInfo;
import com.heytap.upgrade.util.LogUtil;
import com.heytap.upgrade.util.PrefUtil;
import com.heytap.upgrade.util.Util;
import com.heytap.upgrade.util.Utilities;

import java.io.File;

/**
 * 默认展示的弹框有：升级提示，下载中提示对话框
 * 当下载失败的时候，通过 showDownloadErrorDialog() 展示下载失败提示
 */
public class UpgradeActivity extends Activity implements IUpgradeDownloadListener{
	public static final String EXTRA_IS_FROM_NOTI = "extra.is.from.notify";
	private static final String EXTRA_MSG = "extra.dialog.msg";
    public static final int CMD_DO_MANUAL_CHECK = 1; // 执行手动升级检测，参数：EXTRA_FILE
    public static final int CMD_SHOW_DIALOG = 2; // 展示下载、升级、下载失败的弹框，参数：EXTRA_DIALOG
    
    public static final String EXTRA_CMD = "extra.is.cmd";
    public static final String EXTRA_DIALOG = "extra.dialog.id";
    public static final String EXTRA_REASON = "extra.fail.reason";
    public static final String EXTRA_FILE = "extra.is.file";
    
    public static final int DIALOG_UPGRADE = 1001;		//升级提示弹框
    public static final int DIALOG_DOWNLOAD = 1002;		//下载提示弹框
    public static final int DIALOG_DOWNLOAD_FAIL = 1003;//文件下载失败回调
    public static final int DIALOG_DOWNLOAD_ERROR = 1004;//文件下载失败提示
    private static final int DIALOG_CHECKING = 1005;	//检查升级提示
    private static final int DIALOG_CHECK_ERROR = 1006;	//检查升级失败提示
    
	/**
	 * Created once in the DIALOG_DOWNLOAD case and reused afterwards; onUpdateDownloadProgress
	 * writes progress into it whenever it is non-null.
	 */
	private NearProgressSpinnerDialog mUpgradeDownloadDialog = null;
    /**
     * Set when the user leaves an upgrade whose upgradeFlag is 2; onDestroy then calls
     * System.exit(0).
     */
    private boolean mIsClose = false;
    /**
     * 升级信息
     */
	private UpgradeInfo mUpgradeInfo;
	UpgradeManager manager;
	/**
	 * 当前弹框的ID
	 */
	private int mDialogId;
	
	/**
	 * Stays null below API 26 because initDownloadNotification returns early there; it is still
	 * passed to startDownload.
	 */
	private Notification mDownloadNotification = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On this OS version the window draws behind a transparent status bar with a light
		// navigation bar.
		if (Utilities.isBrandOsV3()) {		
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);	
			window.setStatusBarColor(Color.TRANSPARENT);
		}	
		manager = UpgradeManager.getInstance(getApplicationContext());
		// Registered before dealCMD so that callbacks from a download started there already reach
		// this activity.
		UpgradeMonitorService.setUpgradeDownloadListner(this);
		initDownloadNotification();
		int cmd = getIntent().getIntExtra(EXTRA_CMD, -1);
		dealCMD(cmd);		
	}

	/**
	 * 初始化下载时的notification，便于传入startDownload(Notification)
	 * 通过这个notification，可以看到通知栏中的动态下载
	 */
	private void initDownloadNotification() {
		// Notification.Builder with a channel id needs API 26.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
			return;
		}
		Util.createNotificationChannelIfNotExist();
		Notification.Builder builder = new Notification.Builder(
				getApplicationContext(), "Foreground Notification");

		builder.setContentTitle("demo download title").setSmallIcon(
				R.drawable.ic_launcher);
		mDownloadNotification = builder.build();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent inside dealCMD would still return the first intent's
		// extras.
		setIntent(intent);
		int cmd = getIntent().getIntExtra(EXTRA_CMD, -1);
		dealCMD(cmd);
	}

	/**
	 * 具体命令的执行
	 */
	private void dealCMD(int cmd) {
		if (cmd == CMD_SHOW_DIALOG) {
			// Upgrade info comes from the manager's memory first; if that is empty, the service is
			// started and the info saved in preferences is used.
			mUpgradeInfo = manager.getUpgradeInfo();
			if (mUpgradeInfo == null) {
				Intent intent = new Intent(getApplicationContext(), UpgradeMonitorService.class);
				startService(intent);
				mUpgradeInfo = PrefUtil.getUpgradeInfo(getApplicationContext());
			}
			// Defaults to -1, which onCreateDialog's default branch answers with null.
			mDialogId = getIntent().getIntExtra(EXTRA_DIALOG, -1);
			
			// A DIALOG_DOWNLOAD request starts the download here, before the progress dialog is
			// shown.
			if (mUpgradeInfo != null && mDialogId == DIALOG_DOWNLOAD) {
				manager.startDownload(mDownloadNotification);
			}
			// DIALOG_DOWNLOAD_FAIL has no case in onCreateDialog. It is handed to onDownloadFail
			// instead, and a missing reason (-1) gives the generic failure message.
			if (mDialogId == DIALOG_DOWNLOAD_FAIL) {
				onDownloadFail(getIntent().getIntExtra(EXTRA_REASON, -1));
			} else {
				showDialog(mDialogId);
			}
			if(getIntent().getBooleanExtra(EXTRA_IS_FROM_NOTI, false)){
				UpgradeManager.getInstance(getApplicationContext()).doUpgradeStatEvent(
						"u10002");
			}	
		} else if (cmd == CMD_DO_MANUAL_CHECK) {
			// 初始化手动检查监听器
			manager.setCheckUpgradeListener(iManualCheckListener);

			// 开始手动检查升级
			String filePath = getIntent().getStringExtra(EXTRA_FILE);
			if (TextUtils.isEmpty(filePath)) {
				LogUtil.debugMsg("project root dir file is null !!!");
				finish();
				return;
			}
			File file = new File(filePath);
			// Type 1 matches the only branch that onCompleteCheck handles.
			manager.checkUpgrade(1, file);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering stops the service from calling back into this destroyed activity.
		UpgradeMonitorService.setUpgradeDownloadListner(null);
		super.onDestroy();
		if (mIsClose) {
			System.exit(0);
		}
	}

	/**
	 * The message travels in the Bundle because onCreateDialog reads it back under EXTRA_MSG.
	 */
	void showDownloadErrorDialog(String msg) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_MSG, msg);
		showDialog(DIALOG_DOWNLOAD_ERROR,bundle);
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		switch (id) {
		case DIALOG_UPGRADE:
			// Without upgrade info there is nothing to offer, so the activity closes.
			if (mUpgradeInfo == null) {
				closeActivity();
				return null;
			}
			Dialog dialog = DialogHelper.createUpgradeInfoSAUDialog(this,
					mUpgradeInfo, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							UpgradeManager.getInstance(
									getApplicationContext()).doUpgradeStatEvent(
											"u10004");
							// Dialogs switch only when startDownload returns true; otherwise the
							// upgrade prompt stays open.
							if(manager.startDownload(mDownloadNotification)){
								// removeDialog discards the cached instance, so a later
								// showDialog(DIALOG_UPGRADE) builds a fresh dialog.
								removeDialog(DIALOG_UPGRADE);
								showDialog(DIALOG_DOWNLOAD);
							}
						}
					}, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							UpgradeManager.getInstance(
									getApplicationContext()).doUpgradeStatEvent(
											"u10005");
							manager.cancelUpgrade();
							// Declining and cancelling apply the same rule: upgradeFlag 2 makes
							// closing end the process.
							if (mUpgradeInfo != null && mUpgradeInfo.upgradeFlag == 2) {
								mIsClose = true;
							}
							closeActivity();
						}
					}, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							UpgradeManager.getInstance(
									getApplicationContext()).doUpgradeStatEvent(
											"u10005");
							manager.cancelUpgrade();
							if (mUpgradeInfo != null && mUpgradeInfo.upgradeFlag == 2) {
								mIsClose = true;
							}
							closeActivity();
						}
					});
			// Logged each time onCreateDialog builds this dialog, not each time it is shown.
			UpgradeManager.getInstance(getApplicationContext()).doUpgradeStatEvent("u10003");
			return dialog;
		case DIALOG_DOWNLOAD:
			// Reuses the existing progress dialog; without upgrade info it stays null and null is
			// returned.
			if (mUpgradeDownloadDialog == null && mUpgradeInfo != null) {
				mUpgradeDownloadDialog = DialogHelper.createDownloadingDialog(
						this, manager, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								UpgradeManager mgr = UpgradeManager
										.getInstance(getApplicationContext());
								// cancelUpgrade is called only while a download is running.
								if (mgr.isDownloading()) {
									mgr.cancelUpgrade();
								}
								if (mUpgradeInfo != null && mUpgradeInfo.upgradeFlag == 2) {
									mIsClose = true;
								}
								closeActivity();
							}
						});
			}
			return mUpgradeDownloadDialog;
		case DIALOG_CHECKING:
			return DialogHelper.createLoadingDialog(this, getString(R.string.upgrade_update_checking), new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling the loading dialog also cancels the pending check.
					manager.cancelUpgrade();	
				}
			});
			
		case DIALOG_CHECK_ERROR:			
			// The bundle comes from showDialog(id, bundle); onCheckError is the only place this id
			// is shown, and it always supplies one.
			String msg = bundle.getString(EXTRA_MSG);
			checkErrorDialog = DialogHelper.createUpgradeErrorDialog(this, 
					getString(R.string.upgrade_check_fail), 
					msg, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The positive button retries the check without closing the activity.
					manager.checkUpgradeAgain();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The negative button dismisses the error dialog and then finishes the
					// activity.
					if (checkErrorDialog != null) {
						checkErrorDialog.dismiss();
						finish();
					}
				}
			});
			return checkErrorDialog;
		case DIALOG_DOWNLOAD_ERROR:
			// Holds the text passed to showDownloadErrorDialog, chosen by onDownloadFail.
			String message = bundle.getString(EXTRA_MSG);
			return DialogHelper.createUpgradeErrorDialog(this, 
					getString(R.string.upgrade_fail), 
					message, 
					new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Retries the download; when it starts, the progress dialog is shown.
					if(manager.startDownload(mDownloadNotification)){
						removeDialog(DIALOG_UPGRADE);
						showDialog(DIALOG_DOWNLOAD);
					}
				}
			}, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (mUpgradeInfo != null && mUpgradeInfo.upgradeFlag == 2) {
						mIsClose = true;
					}
					closeActivity();
				}
			});
		default:
			break;
		}
		return null;
	}

	AlertDialog checkErrorDialog;
	/**
	 * Receives results of the manual check started in dealCMD: it shows the loading dialog, then
	 * hands off to the upgrade UI or reports an error.
	 */
	ICheckUpgradeListener iManualCheckListener = new ICheckUpgradeListener() {

		@Override
		public void onStartCheck(int upgradeType) {
			LogUtil.debugMsg("onStartCheck----------->");
			showDialog(DIALOG_CHECKING);
		}

		@Override
		public void onCompleteCheck(int upgradeType, boolean upgrade,
				UpgradeInfo upgradeInfo) {
			// The loading dialog is removed first, whatever the outcome.
			removeDialog(DIALOG_CHECKING);
			LogUtil.debugMsg("onCompleteCheck----------->");
			LogUtil.debugMsg("upgradeType:"+upgradeType);
			LogUtil.debugMsg("hasUpgrade:"+upgrade);
			LogUtil.debugMsg("upgradeInfo:"+(upgradeInfo==null?"null":upgradeInfo.toString()));
			// With upgrade info, the upgrade UI is launched through the service. Without it, an
			// already-up-to-date toast is shown and the activity finishes.
			if (upgradeType == 1) {
				if (upgradeInfo != null) {
					UpgradeMonitorService.startUpgradeUI(UpgradeActivity.this);
				} else {
					Toast.makeText(getApplicationContext(), R.string.upgrade_update_already, Toast.LENGTH_SHORT).show();
					finish();
				}
			}			
		}

		@Override
		public void onCheckError(int upgradeType, int errorCode) {
			LogUtil.debugMsg("onCheckError----------->"+errorCode);
			// Only error code 11 shows a dialog, using the network-error text; for any other code
			// the loading dialog stays up.
			if (errorCode == 11) {
				// isDestroyed exists only from API 17, so older devices check isFinishing alone.
				if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
					removeDialog(DIALOG_CHECKING);
					Bundle bundle = new Bundle();
				    bundle.putString(EXTRA_MSG, getString(R.string.upgrade_network_error));
				    showDialog(DIALOG_CHECK_ERROR, bundle);
				}
			}	
		}
	};
	

	private void closeActivity() {
		// A zero-delay post makes finish run after the current dialog callback returns, not inside
		// it.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				finish();
			}
		}, 0);
	}

	@Override
	public void onStartDownload() {
	}

	@Override
	public void onPauseDownload() {
	}

    @Override	
	public void onUpgradeCancel(UpgradeInfo info) {
	}

	@Override
	public void onUpdateDownloadProgress(int progress, long total) {
		// Null until the DIALOG_DOWNLOAD case has built the dialog, so progress arriving earlier
		// is dropped.
		if(mUpgradeDownloadDialog != null){
			mUpgradeDownloadDialog.setProgress(progress);
		}
	}

	@Override
	public void onDownloadFail(int reason) {
		// Each reason replaces the progress dialog with an error dialog. Reasons 21 and 23 show
		// the not-enough-space text, 22 the upgrade_error_md5 text, and any other reason the
		// generic failure text.
		switch (reason) {
		case 21:
			removeDialog(DIALOG_DOWNLOAD);
			showDownloadErrorDialog(getString(R.string.upgrade_no_enough_space));
			break;
		case 22:
			removeDialog(DIALOG_DOWNLOAD);
			showDownloadErrorDialog(getString(R.string.upgrade_error_md5));
			break;
		case 23:
			removeDialog(DIALOG_DOWNLOAD);
			showDownloadErrorDialog(getString(R.string.upgrade_no_enough_space));
			break;
		default:
			removeDialog(DIALOG_DOWNLOAD);
			showDownloadErrorDialog(getString(R.string.upgrade_dialog_download_fail));
			break;
		}
	}

	@Override
	public void onDownloadSuccess(File file) {
		// After a download, upgradeFlag 2 brings the upgrade prompt back, while any other flag
		// finishes the activity.
		removeDialog(DIALOG_DOWNLOAD);
		if (manager.getUpgradeInfo() != null && manager.getUpgradeInfo().upgradeFlag == 2) {
			showDialog(DIALOG_UPGRADE);
		} else {
			finish();
		}		
	}
}
