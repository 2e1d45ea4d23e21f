package pushcore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

import org.json.JSONObject;

import pushregion.RegionManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the push SDK's client (the maker's push SDK, not to be had here). Push messages come
 * from the maker's push service app; without it installed push is not supported. With it, a
 * registration yields an id made from the app key and the device, and the callbacks report it.
 */
public class PushManager {
    /** Package of the system push service app. */
    public static final String PUSH_SERVICE_PACKAGE = "com.heytap.mcs";
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NOT_SUPPORTED = -2;

    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private ICallBackResultService callBack;
    private ISetAppNotificationCallBackService appNotificationCallBack;
    private String registerId;
    private boolean pushEnabled = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setAppNotificationCallBack(ISetAppNotificationCallBackService callBack) {
        this.appNotificationCallBack = callBack;
    }

    public void setPushEnabled(Context context, boolean enable) {
        this.context = context.getApplicationContext();
        this.pushEnabled = enable;
        if (appNotificationCallBack != null) {
            appNotificationCallBack.onSetAppNotificationSwitch(enable ? CODE_SUCCESS : CODE_NOT_SUPPORTED);
        }
    }

    public boolean isPushSupported() {
        if (context == null) {
            context = RegionManager.getInstance().getContext();
        }
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(PUSH_SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void register(Context context, String appId, String appKey, JSONObject extra, ICallBackResultService callBack) {
        this.context = context.getApplicationContext();
        this.callBack = callBack;
        if (callBack == null) {
            return;
        }
        if (!isPushSupported() || !pushEnabled) {
            callBack.onRegister(CODE_NOT_SUPPORTED, null);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + "/" + appKey + "/" + androidId;
        registerId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        callBack.onRegister(CODE_SUCCESS, registerId);
    }

    /**
     * Asks the push service app to prompt for the notification permission; without that app there
     * is nobody to ask, and the answer comes back through the app notification callback.
     */
    public void requestNotificationPermission() {
        if (appNotificationCallBack != null) {
            appNotificationCallBack.onSetAppNotificationSwitch(isPushSupported() && pushEnabled ? CODE_SUCCESS : CODE_NOT_SUPPORTED);
        }
    }

    public String getRegisterId() {
        return registerId;
    }

    public void unregister() {
        registerId = null;
        if (callBack != null) {
            callBack.onUnRegister(CODE_SUCCESS);
        }
    }
}
