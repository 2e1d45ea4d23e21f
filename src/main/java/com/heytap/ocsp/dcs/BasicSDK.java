/*
 * Gathers device details and installed-app lists and hands them to callers asynchronously through
 * IBasicListener. init must run first: it stores the context used by later calls, initializes the
 * identifier library and starts a NetWorkSpeedUtil, whose periodic messages update the shared
 * networkSpeed value. getBasicInfo and getAppInfo post their work to one background HandlerThread,
 * so requests run one after another. getBasicInfo builds the cached BasicInfo once and afterwards
 * only refreshes its changeable fields. deInit stops that thread.
 */
package com.heytap.ocsp.dcs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.heytap.ocsp.client.assist.basic.domain.BasicInfo;

import device.info.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class BasicSDK {
    private static final String TAG = "BasicSDK";
    private static Context sContext;
    private static BasicInfo sBasicInfo;
    /**
     * Guards creation and refresh of sBasicInfo; it is reentrant, so the identifier callback can
     * take it again on the same thread.
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * Last sampled download speed in KB/s; stays 0 until the first sample arrives, and is copied
     * into BasicInfo on each request.
     */
    private static long networkSpeed = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that first initializes this class,
     * so speed updates are delivered there. Messages with other codes fall through to default
     * handling.
     */
    private static Handler networkSpeedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == NetWorkSpeedUtil.NETWORK_SPEED_MSG_CODE) {
                networkSpeed = (long) msg.obj;
            } else {
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Started in the static block so that sHandler has a looper before anything is posted.
     */
    private static final HandlerThread sHandlerThread = new HandlerThread("BasicSDKThread");
    private static final Handler sHandler;


    static {
        sHandlerThread.start();
        sHandler = new Handler(sHandlerThread.getLooper());
    }

    public static void init(Context context) {
        try {
            sContext = context;
            // Any exception here is logged and swallowed, so a failed init does not stop the
            // caller.
            JLibrary.InitEntry(context);
            new NetWorkSpeedUtil(context, networkSpeedHandler).start();
        } catch (Exception e) {
            Log.e(TAG, "init: ", e);
        }
    }

    public static void getBasicInfo(IBasicListener<BasicInfo> listener) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // If the identifier callback arrives on another thread, it waits until this
                // runnable releases the lock at its end. If it arrives synchronously on this
                // thread, the reentrant lock lets it proceed.
                lock.lock();
                if (sBasicInfo == null) {
                    // First request only: the full record is built inside the identifier callback,
                    // and the listener is notified from there.
                    MdidSdkHelper.InitSdk(sContext, true, new IIdentifierListener() {
                        @Override
                        public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                            lock.lock();
                            sBasicInfo = new BasicInfo();
                            // The OAID is filled only when the supplier reports support; otherwise
                            // the field keeps its default.
                            if (idSupplier.isSupported()) {
                                sBasicInfo.setOaid(idSupplier.getOAID());
                            }
                            sBasicInfo.setCpu(DeviceUtils.getAbis());
                            // The IMEI is read only below Android 10 (API 29).
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                sBasicInfo.setImei(DeviceUtils.getImei(sContext));
                            }
                            sBasicInfo.setBrand(Build.BRAND);
                            sBasicInfo.setDevice(Build.DEVICE);
                            sBasicInfo.setModel(Build.MODEL);
                            sBasicInfo.setManufactuer(Build.MANUFACTURER);
                            sBasicInfo.setAndroidVersion(Build.VERSION.RELEASE);
                            sBasicInfo.setDisplayVersion(Build.DISPLAY);
                            sBasicInfo.setOperatorName(DeviceUtils.getOperatorName(sContext));
                            sBasicInfo.setNetworkType(DeviceUtils.getNetworkType(sContext));
                            sBasicInfo.setMacAddress(DeviceUtils.getMacAddress());
                            sBasicInfo.setIpAddress(DeviceUtils.getIpAddress());
                            sBasicInfo.setRamSize(DeviceUtils.getRamSize(sContext));
                            sBasicInfo.setRomSize(DeviceUtils.getRomSize());
                            Location location = DeviceUtils.getLastLocation(sContext);
                            if (location != null) {
                                sBasicInfo.setLongitude(Double.toString(location.getLongitude()));
                                sBasicInfo.setLatitude(Double.toString(location.getLatitude()));
                            }
                            sBasicInfo.setOsVersion(DeviceUtils.getOsVersion());
                            sBasicInfo.setIsRoot(DeviceUtils.isRooted());
                            // A reading equal to -115 is not stored, leaving the field at its
                            // default; getSimDbm is called again to get the stored value.
                            if (DeviceUtils.getSimDbm() != -115) {
                                sBasicInfo.setSimDbm(DeviceUtils.getSimDbm());
                            }
                            sBasicInfo.setPhoneType(DeviceUtils.getPhoneType(sContext));
                            sBasicInfo.setNetworkSpeed(networkSpeed);
                            sBasicInfo.setDeviceName(DeviceUtils.getMarketName());
                            listener.onComplete(sBasicInfo);
                            lock.unlock();
                        }
                    });
                } else {
                    // Cached path: only operator, network type, OS version, signal and speed are
                    // refreshed. Identifiers, hardware details and location keep their first
                    // values.
                    sBasicInfo.setOperatorName(DeviceUtils.getOperatorName(sContext));
                    sBasicInfo.setNetworkType(DeviceUtils.getNetworkType(sContext));
                    sBasicInfo.setOsVersion(DeviceUtils.getOsVersion());
                    if (DeviceUtils.getSimDbm() != -115) {
                        sBasicInfo.setSimDbm(DeviceUtils.getSimDbm());
                    }
                    sBasicInfo.setNetworkSpeed(networkSpeed);
                    listener.onComplete(sBasicInfo);
                }
                lock.unlock();
            }
        });
    }

    public static void getAppInfo(IBasicListener<List<PackageInfo>> listener) {
        // sContext must already be set by init, because it is read here on the calling thread.
        PackageManager pm = sContext.getPackageManager();
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> all = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
                List<PackageInfo> priorityList = new ArrayList<>();
                List<String> networkPreList = new ArrayList<>();
                // Each entry lists alternative names separated by ';'. The first installed name is
                // taken and the rest of that entry are skipped. For example, for an entry "a;b"
                // with both installed, only a is prioritised.
                for (String entry : Constants.PACKAGE_LIST_NETWORK) {
                    String[] alternatives = entry.split(";");
                    for (String packageName : alternatives) {
                        PackageInfo packageInfo = getPackageInfo(packageName);
                        if (packageInfo != null) {
                            priorityList.add(packageInfo);
                            networkPreList.add(packageName);
                            break;
                        }
                    }
                }
                // Drops packages whose label equals their package name (ignoring case), packages
                // already prioritised, com.android packages not in the whitelist, mediatek,
                // google.android and qualcomm prefixes, and blacklisted names. Iterator.remove
                // allows removal during traversal.
                Iterator<PackageInfo> iterator = all.iterator();
                while (iterator.hasNext()) {
                    PackageInfo item = iterator.next();
                    if (item.packageName.equalsIgnoreCase(item.applicationInfo.loadLabel(sContext.getPackageManager()).toString())) {
                        iterator.remove();
                    } else if (networkPreList.contains(item.packageName)) {
                        iterator.remove();
                    } else if (item.packageName.startsWith("com.android")
                            && !Constants.PACKAGE_WHITELIST_ANDROID.contains(item.packageName)) {
                        iterator.remove();
                    } else if (item.packageName.startsWith("com.mediatek")
                            || item.packageName.startsWith("com.google.android")
                            || item.packageName.startsWith("com.qualcomm")) {
                        iterator.remove();
                    } else if (Constants.PACKAGE_BLACKLIST.contains(item.packageName)) {
                        iterator.remove();
                    }
                }
                // Newest lastUpdateTime first; comparing the longs directly avoids the overflow
                // that subtracting them and casting to int could cause.
                Collections.sort(all, new Comparator<PackageInfo>() {
                    @Override
                    public int compare(PackageInfo o1, PackageInfo o2) {
                        if (o2.lastUpdateTime > o1.lastUpdateTime) {
                            return 1;
                        } else if (o2.lastUpdateTime < o1.lastUpdateTime) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                // Priority packages go in front, in the order of PACKAGE_LIST_NETWORK, ahead of
                // the time-sorted remainder.
                all.addAll(0, priorityList);
                listener.onComplete(all);
            }
        });
    }

    /**
     * Returns null when the package is not installed; the exception is printed, not rethrown.
     */
    private static PackageInfo getPackageInfo(String packageName) {
        PackageInfo info = null;
        try {
            info = sContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static void deInit() {
        // quitSafely lets messages that are already due finish, then the thread ends. A thread
        // cannot be restarted, so getBasicInfo and getAppInfo work posted afterwards never runs.
        sHandlerThread.quitSafely();
    }
}
