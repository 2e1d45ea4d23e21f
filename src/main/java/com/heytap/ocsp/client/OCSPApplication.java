/*
 * Application object holding process-wide state: the auth token and per-user preferences,
 * screen-projection handles, log and download directories, and a binding to an external log core
 * service. onCreate sets the static instance, initialises helpers, logging, language and crash
 * handling, then binds the log service; once connected, an event observer is registered that turns
 * upload and packing events into progress events. An activity callback relaunches the app when the
 * system language switches between Chinese and any other language. Per-user values are read from
 * and written to PreferenceStore keyed by the token's uid, some encrypted with SecretStore, so
 * they are only reachable while a token is present.
 */
package com.heytap.ocsp.client;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.OcspLog;
import app.util.PreferenceStore;
import app.util.SpUtil;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.event.OlcCompressProgressEvent;
import com.heytap.ocsp.client.bean.event.OlcUploadProgressEvent;
import com.heytap.ocsp.client.bean.olc.LogConfig;
import com.heytap.ocsp.client.bean.olc.PackingProgressEvent;
import com.heytap.ocsp.client.bean.olc.UploadMessageEvent;
import com.heytap.ocsp.client.common.service.FrontDeskService;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.crash.CrashConfig;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.olc.OpenIdHelper;
import com.heytap.ocsp.client.olc.OlcEventPoster;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.oplus.olc.coreservice.IEventObserver;
import com.oplus.olc.coreservice.ILogCoreService;

import device.info.BasicInfoProvider;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import widget.group.StyleHelper;
import crypto.SecretStore;

import app.executor.ExecutorHolder;

import java.io.File;
import java.util.Date;
import java.util.Locale;

public class OCSPApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before that point.
     */
    private static OCSPApplication instance;
    public  static int unsetValue = -1;

    private Intent projectionIntent;
    private int projectionResultCode;
    private MediaProjectionManager projectionManager;
    private VirtualDisplay virtualDisplay;
    private AuthTokenDO authToken;
    private boolean mobileUploadAllowed;
    private String phoneId;

    private File logDir;
    private File downloadDir;
    public ILogCoreService logCoreService;
    /**
     * True only between onServiceConnected and onServiceDisconnected; a failed bind also resets
     * it.
     */
    public boolean serviceBound=false;

    ServiceConnection serviceConnection = new ServiceConnection() {
        // 服务被绑定成功后调用this method（重写）
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("OlcCatchActivity", "onServiceConnected" );
            serviceBound = true;
            logCoreService = ILogCoreService.Stub.asInterface(service);
            // Observer registration needs logCoreService, so it happens only after the binder has
            // been converted here.
            registerEventObserver();
        }
        // 服务被断开的时候调用这个方法（重写）
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("OlcCatchActivity", "onServiceDisconnected "+ name.toString() );
            serviceBound = false;
        }
    };

    public void bindLogService(){
        try {
            Intent intent = new Intent();
            // An explicit package plus action targets the service in the named package;
            // BIND_AUTO_CREATE starts it if it is not running.
            intent.setPackage("com.oplus.olc");
            intent.setAction("com.oplus.olc.action.LOG_CORE_SERVICE");
            Log.e("OlcCatchActivity", "bindService start");
            bindService(intent, serviceConnection,Context.BIND_AUTO_CREATE);
            Log.e("OlcCatchActivity", "bindService end" );
        }catch (Exception e){
            Log.e("OlcCatchActivity", "bindService Exception=" + e);
            serviceBound=false;
        }
    }

    public boolean isServiceBound(){
        Log.e("OlcCatchActivity", "service connect status is "+serviceBound );
        return serviceBound;
    }


    IEventObserver.Stub eventObserver;

    private void registerEventObserver() {
        eventObserver = new IEventObserver.Stub() {
            @Override
            public void onEventMessage(String eventName, String messageJson) throws RemoteException {
                OcspLog.logDebug("OlcCatchActivity   OCSPApplication  onEventMessage  eventName="+eventName+"  "+messageJson);

                // Events are dispatched by comparing the event name with the simple class name of
                // the matching bean, and the JSON payload is parsed into that bean.
                if (UploadMessageEvent.class.getSimpleName().equals(eventName)) {
                    UploadMessageEvent uploadMessageEvent = JSON.parseObject(messageJson, UploadMessageEvent.class);
                    // Only upload messages of type 1 produce progress; other types are ignored.
                    if (uploadMessageEvent.getType() == 1){
                        if ("UPLOADING".equals(uploadMessageEvent.getResultType())){
                            OcspLog.logDebug("OlcCatchActivity  上传中="+eventName+"   "+messageJson);

                            OlcEventPoster.postUploadProgress(new OlcUploadProgressEvent(uploadMessageEvent.getProgress(),
                                    uploadMessageEvent.getData().getTaskUUID()));
                        }else if ("SUCCESS".equals(uploadMessageEvent.getResultType())){
                            OcspLog.logDebug("OlcCatchActivity  上传成功="+eventName+"   "+messageJson);

                            // Success is reported as progress 1.0 so listeners see completion for
                            // the task UUID.
                            OlcEventPoster.postUploadProgress(new OlcUploadProgressEvent(1.0,uploadMessageEvent.getData().getTaskUUID()));
                        }else if ("FAIL".equals(uploadMessageEvent.getResultType())){
                            OcspLog.logDebug(uploadMessageEvent.getMsg());
                        }

                    }

                }else if (PackingProgressEvent.class.getSimpleName().equals(eventName)){
                    PackingProgressEvent packingProgressEvent = JSON.parseObject(messageJson, PackingProgressEvent.class);
                    if (packingProgressEvent.isSuccess()){
                        OlcLogger.logOlcIfOpenLog("OlcCatchActivity  日志压缩中="+eventName+"   "+messageJson);
                    }

                    // Compress progress is posted whether or not the packing event reports
                    // success; the success flag only controls the log line.
                    OlcEventPoster.postCompressProgress(new OlcCompressProgressEvent(packingProgressEvent.getProgress(),
                            packingProgressEvent.getTaskUUID()));
                }
            }
        };

        try {
            logCoreService.registerEventObserver(eventObserver);
        } catch (RemoteException e) {
            Log.e("OlcCatchActivity", "registerEventObserver  RemoteException="+e);
        }
    }

    private void initCrashConfig() {
        CrashConfig.Builder.create()
                .backgroundMode(CrashConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(3000)
                .errorDrawable(R.drawable.drawable_06c8)
                .apply();
    }

    public static OCSPApplication getInstance() {
        return instance;
    }

    private void initHooks() {
    }


    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The stored language is 0 for a Chinese locale and 1 otherwise; when it matches the
            // current locale nothing happens. Example: stored 0, device switched to English gives
            // 1, so the new value is saved and the app restarts.
            if (PreferenceStore.getLanguage(OCSPApplication.getInstance()) == (Locale.getDefault().getLanguage().contains("zh") ?
                    0 : 1)) {
                return;
            }
            OcspLog.logDebug("Current system language - Language change detected: language switch");
            PreferenceStore.saveLanguage(OCSPApplication.getInstance(), (Locale.getDefault().getLanguage().contains("zh") ?
                    0 : 1));
            // Relaunch the app so the new language takes effect
            new Handler().postDelayed(() -> {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }, 500);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };

    @Override
    public void onCreate() {
        // Night mode is forced off before super.onCreate and before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        initHooks();
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        this.logDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        this.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        StyleHelper.init(this, R.style.style_0031, R.style.style_0032, R.style.style_0033, R.style.style_0034);
        BasicInfoProvider.init(this);
        DBManager.initDao(this);
        authToken = PreferenceStore.getUser(this);

        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .tag(getClass().getSimpleName())
                .build();
        // The adapter filters out log output below INFO priority.
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // output Info and above information
                return priority >= Log.INFO;
            }
        });

        Logger.i("App start, db version is 239 , device current time is "+new Date());

        // Stores the current language at start-up so the first resumed activity sees a match and
        // does not trigger a relaunch.
        PreferenceStore.saveLanguage(this, (Locale.getDefault().getLanguage().contains("zh") ?
                0 : 1));
        initCrashConfig();
        // Binding is asynchronous; logCoreService stays null until onServiceConnected runs.
        bindLogService();
    }

    public Intent getProjectionIntent() {
        return projectionIntent;
    }

    public MediaProjectionManager getProjectionManager() {
        return projectionManager;
    }

    public int getProjectionResultCode() {
        return projectionResultCode;
    }

    public String getUsername() {
        // Lazily reloads the token from preferences, so a null field does not by itself mean no
        // user is stored.
        if (authToken == null) {
            authToken = PreferenceStore.getUser(this);
        }
        if (authToken == null) return null;
        return authToken.getUsername();
    }

    public VirtualDisplay getVirtualDisplay() {
        return virtualDisplay;
    }

    /**
     * Resets the projection intent, code and manager; the virtual display reference is left as it
     * is.
     */
    public void clearProjection() {
        this.projectionIntent = null;
        this.projectionResultCode = 0;
        this.projectionManager = null;
    }

    public void updateNickname(String nickname) {
        authToken.setNickname(nickname);
        PreferenceStore.saveUser(this, authToken);
    }

    public void saveAuthToken(AuthTokenDO authToken) {
        this.authToken = authToken;
        // Saved with saveUserSanitized, while nickname and avatar updates write through saveUser.
        PreferenceStore.saveUserSanitized(this, authToken);
    }

    public void updateAvatar(String avatarUrl) {
        if (authToken == null) return;
        authToken.setAvatar(avatarUrl);
        PreferenceStore.saveUser(this, authToken);
    }

    public void updatePhoneId(String phoneId){
        // The in-memory value is always updated; it is persisted, encrypted under the user's uid,
        // only when a token is present.
        this.phoneId=phoneId;
        if (authToken!=null){
            PreferenceStore.saveBugTemplate(this, authToken.getUid(), SecretStore.encrypt(phoneId));
        }
    }
    public void setMobileUploadAllowed(boolean mobileUploadAllowed) {
        this.mobileUploadAllowed = mobileUploadAllowed;
        if (authToken != null) {
            PreferenceStore.saveBugTemplateSwitch(this, authToken.getUid(), this.mobileUploadAllowed);
        }
    }

    public void saveEncryptedToken(String token) {
        if (authToken != null) {
            // Written encrypted under the contact-phone preference of the current uid;
            // getUidString reads the same entry back.
            PreferenceStore.saveContactPhone(this, authToken.getUid(), SecretStore.encrypt(token));
        }
    }

    public void setProjectionIntent(Intent projectionIntent) {
        this.projectionIntent = projectionIntent;
    }

    public void setProjectionManager(MediaProjectionManager projectionManager) {
        this.projectionManager = projectionManager;
    }

    public void setProjectionResultCode(int projectionResultCode) {
        this.projectionResultCode = projectionResultCode;
    }

    public void setVirtualDisplay(VirtualDisplay virtualDisplay) {
        this.virtualDisplay = virtualDisplay;
    }

    public void startFrontDesk() {
        if (Constants.IS_TRIAL) {
            return;
        }
        // From API 26 a background app must use startForegroundService to start the service;
        // earlier versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, FrontDeskService.class));
        } else {
            startService(new Intent(this, FrontDeskService.class));
        }
    }

    public void stopFrontDesk() {
        if (Constants.IS_TRIAL) {
            return;
        }
        stopService(new Intent(this, FrontDeskService.class));

    }

    // A token expiring within the next 5s counts as invalid
    public boolean isTokenValid() {
        // Expiry is compared in epoch milliseconds: an expire value 10000 ms ahead is valid, one
        // 4000 ms ahead is not.
        return authToken != null && authToken.getExpire() > System.currentTimeMillis() + 5000;
    }

    public void clearAuthToken() {
        if (authToken != null) {
            authToken = null;
        }
        // Preferences must be cleared too, otherwise getAuthToken and getUsername would reload the
        // stored user.
        PreferenceStore.clearUser(this);
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public AuthTokenDO getAuthToken() {
        if (authToken == null) {
            authToken = PreferenceStore.getUser(this);
        }
        return authToken;
    }

    /**
     * The in-memory value wins. Otherwise this falls back to the per-uid bug-template preference,
     * or null when there is no user.
     */
    public String getPhoneId() {
        if (phoneId!=null){
            return phoneId;
        }
        if (authToken!=null){
            return SecretStore.decrypt(PreferenceStore.getBugTemplate(this,authToken.getUid()));
        }
        return null;
    }

    public boolean isMobileUploadAllowed() {
        if (authToken!=null){
            // With a token present, the stored per-uid switch overwrites the in-memory value;
            // without one, the last value set is returned.
            mobileUploadAllowed = PreferenceStore.isBugTemplateEnabled(this,authToken.getUid());
        }
        return mobileUploadAllowed;
    }
    public File getLogDir() {
        return logDir;
    }

    public String getUidString(){
        if (authToken!=null){
            return SecretStore.decrypt(PreferenceStore.getContactPhone(this,authToken.getUid()));
        }
        return null;
    }

    /**
     * duid is preferred, then guid, with empty strings treated as absent. This returns null if
     * neither is set. (Named apart from Context.getDeviceId, which newer platforms declare.)
     */
    public String getOpenDeviceId() {
        if (!TextUtils.isEmpty(OpenIdHelper.duid)) {
            return OpenIdHelper.duid;
        }
        if (!TextUtils.isEmpty(OpenIdHelper.guid)) {
            return OpenIdHelper.guid;
        }
        return null;
    }

    /**
     * The config result is delivered to the callback and handed to saveDataFlowSetting.
     */
    public void initOlcProcess() {
            OlcProcessUtil.getConfig((resultId, resultCode, data) -> {
                saveDataFlowSetting( resultId,  resultCode,  data);
            },"");
    }

    private static void saveDataFlowSetting(int resultId, int resultCode,String data) {
        LogConfig logConfig = JSON.parseObject(data, LogConfig.class);
        // The mobile-data upload switch is saved as use_data_flow only for a success code with a
        // parsed config and setting; otherwise nothing is written.
        if (resultCode == OlcResultCode.SUCCESS.value&&logConfig!=null&&logConfig.getLogSetting()!=null){
            Log.e("OlcCatchActivity", "save network switch state:"+ logConfig.getLogSetting().isIsAllowMobileNetUpload());
            SpUtil.putValues(OCSPApplication.getInstance(), new SpUtil.KeyValue("use_data_flow", logConfig.getLogSetting().isIsAllowMobileNetUpload()));
        }
    }

    private void savePhoneIdPref(String value) {
        // Empty or null ids are not stored, so an earlier stored phone_id is kept.
        if (TextUtils.isEmpty(value)) return;
        SpUtil.putValues(this, new SpUtil.KeyValue("phone_id", value));
    }

    private void fetchPhoneId() {
        OpenIdHelper.initOpenId((value) -> savePhoneIdPref(value));
    }

    public void initPhoneIdAsync() {
        // Does nothing until the privacy notice is recorded; the id lookup then runs on the shared
        // executor, off the calling thread.
        if (!PreferenceStore.isPrivacyAnnounced(this)) return;
        ExecutorHolder.getInstance().getExecutor().execute(() -> fetchPhoneId());
    }}
