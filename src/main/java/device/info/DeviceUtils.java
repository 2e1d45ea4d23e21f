/*
 * Static helpers that read device facts from Android system services, hidden system properties via
 * reflection, network interfaces, the filesystem and Build constants. BasicInfoProvider stores
 * many of these values. Most methods catch failures and fall back to a default such as "NONE", an
 * empty string or null. Several, including getResolution, getRamSize, getRomSize and
 * getLastLocation, let exceptions from their system calls propagate. Nothing is cached, so every
 * call queries the system again.
 */
package device.info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

/**
 * @File: DeviceUtils.java
 * @Description: 设备基本信息
 */
public class DeviceUtils {
    /**
     * 是否root权限
     */
    public static int isRooted() {
        // 首先检查 /system/bin 和 /system/xbin 目录  
        boolean isRooted = false;
        // Reports 1 when an executable su binary exists in either /system/bin or /system/xbin,
        // otherwise 0; both paths are checked even after the first match.
        File su = new File("/system/bin/su");
        if (su.exists() && su.canExecute()) {
            isRooted = true;
        }
        su = new File("/system/xbin/su");
        if (su.exists() && su.canExecute()) {
            isRooted = true;
        }
        return isRooted ? 1 : 0;
    }


    public static String getAbis() {
        StringBuilder result = new StringBuilder();
        // Every ABI is prefixed with a comma, so the result starts with one: arm64-v8a and
        // armeabi-v7a give ",arm64-v8a,armeabi-v7a", and no ABIs give an empty string.
        for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++) {
            result.append(",").append(Build.SUPPORTED_ABIS[i]);
        }
        return result.toString();
    }

    /**
     * The IMEI needs READ_PHONE_STATE; without the grant, or where the system refuses it, this is
     * null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager also yields null.
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Returns the fixed value -115 whatever the device state; BasicInfoProvider treats this same
     * value as no reading.
     */
    public static int getSimDbm() {
        return -115;
    }


    public static String getMarketName() {
        // Two vendor property keys are tried in order; the result is null or empty when neither is
        // set or the reflection fails.
        String market = getSystemProperty("ro.oppo.market.name");
        if (!TextUtils.isEmpty(market)) return market;
        market = getSystemProperty("ro.vendor.oplus.market.name");
        return market;
    }

    public static String getResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display size including system bars, as width x height in
        // the current orientation, e.g. "1080x2400".
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x + "x" + point.y;
    }


    public static String getIpAddress() {
        String ipAddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Addresses whose text contains a colon are skipped as IPv6. When several IPv4
                    // addresses qualify the last one enumerated wins, and null means none was
                    // found or enumeration failed.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress().contains(":")) {
                        ipAddress = inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    public static Location getLastLocation(Context context) {
        //1.获取位置管理器
        Location location = null;

        // Only coarse location permission is checked, and only the network provider's cached fix
        // is read; no new fix is requested, so the result may be null even with the grant.
        int locationResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationResult == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        return location;
    }


    public static String getMacAddress() {
        String mac = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                byte[] macBytes = networkInterface.getHardwareAddress();
                // Interfaces without a hardware address are skipped; the first one that has one is
                // used and the loop stops.
                if (macBytes != null && macBytes.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (byte macByte : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, and the
                        // trailing colon is then removed, so bytes 0A 1B 2C 3D 4E 5F give
                        // "0A:1B:2C:3D:4E:5F".
                        builder.append(String.format("%02X:", macByte));
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    mac = builder.toString();
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * @Desc: 获取网络连接类型
     * @Param: []
     * @Return: java.lang.String never null
     */
    public static String getNetworkType(Context context) {
        // "NONE" is returned when there is no ConnectivityManager, no connected active network, a
        // type other than Wi-Fi or mobile, or an exception.
        String result = "NONE";
        try {
            ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == connMgr) {
                return result;
            }
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    result = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String subscriberName = networkInfo.getSubtypeName();
                    switch (networkInfo.getSubtype()) {
                        //2G
                        case TelephonyManager.NETWORK_TYPE_GPRS:  //联通2g
                        case TelephonyManager.NETWORK_TYPE_CDMA:  // 电信2g
                        case TelephonyManager.NETWORK_TYPE_EDGE:  // 移动2g
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return "2G";
                        //3G
                        case TelephonyManager.NETWORK_TYPE_EVDO_A: // 电信3g
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:  // 电信3g
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            return "3G";
                        //4G
                        case TelephonyManager.NETWORK_TYPE_LTE:    // 电信4g
                            return "4G";
                        //5G
                        case TelephonyManager.NETWORK_TYPE_NR:
                            return "5G";
                        // Subtypes not listed above are classified by name: the three named 3G
                        // standards map to "3G", and any other name is returned as is.
                        default:
                            // 中国移动 联通 电信 三种3G制式
                            if (subscriberName.equalsIgnoreCase("TD-SCDMA")
                                    || subscriberName.equalsIgnoreCase("WCDMA")
                                    || subscriberName.equalsIgnoreCase("CDMA2000")) {
                                return "3G";
                            } else {
                                return subscriberName;
                            }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取运营商
     */
    public static String getOperatorName(Context context) {
        // Starts from an empty string, which is also what is returned if the TelephonyManager
        // lookup throws.
        String operatorName = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operatorName = telephonyManager.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return operatorName;
    }

    /**
     * @Desc: 获取手机系统版本号
     * @Param: []
     * @Return: java.lang.String
     */
    public static String getOsVersion() {
        // Two ROM version property keys are tried in order, and an empty string rather than null
        // is returned when neither has a value.
        String opporom = getSystemProperty("ro.build.version.opporom");
        if (!TextUtils.isEmpty(opporom)) return opporom;
        String colorOsVersion = getSystemProperty("ro.build.version.oplusrom");
        if (!TextUtils.isEmpty(colorOsVersion)) return colorOsVersion;
        return "";
    }


    /**
     * @Desc: 获取手机制式
     * @Param: []
     * @Return: java.lang.String
     */
    public static String getPhoneType(Context context) {
        String result = "NONE";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int phoneType = telephonyManager.getPhoneType();
            // Only GSM, CDMA and SIP are named; any other phone type, or an exception, gives
            // "NONE".
            if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                return "GSM";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                return "CDMA";
            } else if (phoneType == TelephonyManager.PHONE_TYPE_SIP) {
                return "SIP";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getRamSize(Context activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mInfo);
        // Total memory is floored to whole GiB and then 1 is added, so 8,000,000,000 bytes floors
        // to 7 and gives "8", while exactly 8 GiB gives "9".
        return String.valueOf(mInfo.totalMem / 1024 / 1024 / 1024 + 1);
    }


    public static String getRomSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long totalSize = statFs.getTotalBytes();
        // Total bytes of the data partition are floored to whole GiB. 1024*1024*1024 fits in an
        // int and is widened to long for the division, so 118,000,000,000 bytes gives "109".
        return String.valueOf(totalSize / (1024 * 1024 * 1024));
    }

    public static String getLocale() {
        Locale locale;
        // From Android N the first entry of the default LocaleList is used. The result joins
        // language and country with a hyphen, e.g. "zh-CN", and ends in "-" when the country is
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * @Desc: 获取系统级Property值
     * @Param: [key]
     * @Return: java.lang.String
     */
    private static String getSystemProperty(String key) {
        String value = null;
        try {
            // android.os.SystemProperties is not public API, so its static get(String) is found
            // and called by reflection; the class object passed as receiver is ignored for a
            // static method.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            value = (String) method.invoke(clazz, key);
        } catch (Exception e) {
            // Any reflection failure is logged and null returned, which callers treat like an
            // empty value through TextUtils.isEmpty.
            Log.e("getSystemProperty", e.toString());
        }
        return value;
    }
}
