/*
 * Collects a BasicInfo snapshot of device properties on a dedicated background thread and hands it
 * to an InfoCallback. init stores the application Context and starts a TrafficSpeedMonitor, whose
 * messages update networkSpeed through speedHandler. getBasicInfo posts collectInfo to the worker
 * thread, so the callback runs there and not on the caller's thread. The first collection fills
 * the object and caches it, and later calls refresh only the fields that can change. init should
 * run before getBasicInfo because collectInfo passes appContext to DeviceUtils.
 */
package device.info;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.heytap.ocsp.client.assist.basic.domain.BasicInfo;
import com.heytap.ocsp.client.olc.OpenIdHelper;

import java.util.concurrent.locks.ReentrantLock;

public class BasicInfoProvider {
    private static ReentrantLock lock = new ReentrantLock();

    private static final HandlerThread workerThread = new HandlerThread("BasicSDKThread");

    private static final Handler workerHandler;

    static {
        // The thread is started in the static initializer so its Looper exists before
        // workerHandler is bound to it; all collectInfo calls queue on this one thread in posting
        // order.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }


    private static Context appContext;

    private static long networkSpeed = 0;

    private static TrafficSpeedMonitor trafficSpeedMonitor;

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * first loads the class, so networkSpeed is written on that thread and read on the worker
     * thread.
     */
    private static Handler speedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TrafficSpeedMonitor.messageWhat) {
                // The monitor puts a Long speed in msg.obj, which is unboxed here; other message
                // codes get the default handling.
                networkSpeed = (long) msg.obj;
            } else {
                super.handleMessage(msg);
            }
        }
    };

    private static BasicInfo basicInfo;


    /**
     * 获取基本信息
     */
    public static void getBasicInfo(InfoCallback<BasicInfo> callback) {
        workerHandler.post(() -> collectInfo(callback));
    }


    public static void init(Context context) {
        try {
            appContext = context;
            // Each call stops the previous monitor's timer and starts a new one. A failure is only
            // logged and leaves networkSpeed at 0.
            if (trafficSpeedMonitor != null) {
                trafficSpeedMonitor.stop();
            }
            trafficSpeedMonitor = new TrafficSpeedMonitor(context, speedHandler);
            trafficSpeedMonitor.start();
        } catch (Exception e) {
            Log.e("BasicSDK", "init: ", e);
        }
    }


    private static void collectInfo(InfoCallback<BasicInfo> callback) {
        // The lock guards the shared basicInfo, and the callback runs while it is held, so a slow
        // callback delays later collections.
        lock.lock();

        if (basicInfo == null) {
            basicInfo = new BasicInfo();
            basicInfo.setOaid(OpenIdHelper.oaid);
            basicInfo.setCpu(DeviceUtils.getAbis());
            basicInfo.setBrand(Build.BRAND);
            basicInfo.setDevice(Build.DEVICE);
            basicInfo.setModel(Build.MODEL);
            basicInfo.setManufactuer(Build.MANUFACTURER);
            basicInfo.setAndroidVersion(Build.VERSION.RELEASE);
            basicInfo.setDisplayVersion(Build.DISPLAY);
            basicInfo.setOperatorName(DeviceUtils.getOperatorName(appContext));
            basicInfo.setNetworkType(DeviceUtils.getNetworkType(appContext));
            basicInfo.setResolution(DeviceUtils.getResolution(appContext));
            basicInfo.setMacAddress(DeviceUtils.getMacAddress());
            basicInfo.setIpAddress(DeviceUtils.getIpAddress());
            basicInfo.setRamSize(DeviceUtils.getRamSize(appContext));
            basicInfo.setRomSize(DeviceUtils.getRomSize());

            Location location = DeviceUtils.getLastLocation(appContext);
            if (location != null) {
                basicInfo.setLongitude(Double.toString(location.getLongitude()));
                basicInfo.setLatitude(Double.toString(location.getLatitude()));
            }


            basicInfo.setOsVersion(DeviceUtils.getOsVersion());
            basicInfo.setIsRoot(DeviceUtils.isRooted());

            int simDbm = DeviceUtils.getSimDbm();
            // A reading of -115 counts as no value and leaves the SIM signal field as it was.
            if (simDbm != -115) {
                basicInfo.setSimDbm(simDbm);
            }

            basicInfo.setPhoneType(DeviceUtils.getPhoneType(appContext));
            basicInfo.setNetworkSpeed(networkSpeed);

            basicInfo.setDeviceName(DeviceUtils.getMarketName());

            callback.onResult(basicInfo);
        } else {
            basicInfo.setOperatorName(DeviceUtils.getOperatorName(appContext));
            basicInfo.setNetworkType(DeviceUtils.getNetworkType(appContext));
            basicInfo.setOsVersion(DeviceUtils.getOsVersion());
            int simDbm = DeviceUtils.getSimDbm();
            if (simDbm != -115) {
                basicInfo.setSimDbm(simDbm);
            }
            basicInfo.setNetworkSpeed(networkSpeed);
            callback.onResult(basicInfo);
        }

        lock.unlock();
    }
}
