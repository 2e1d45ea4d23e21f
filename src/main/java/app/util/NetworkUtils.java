/*
 * Supplies request-signing text and device header values for OkHttp calls, plus two connectivity
 * checks. buildSignature concatenates the encoded request URL, a caller-given timestamp, a sign
 * key from Constants and, for JSON bodies only, the body text. buildDeviceHeaders collects build,
 * locale, app version, channel and device fields into a map, passing two of them through
 * CryptoHelper.encrypt. getNetworkType and isNetworkAvailable read the active network from
 * ConnectivityManager.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.fenum.DeviceType;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.heytap.ocsp.client.olc.OpenIdHelper;

import device.info.DeviceUtils;
import crypto.CryptoHelper;
import device.DeviceInfo;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.RequestBody;

public class NetworkUtils {
    private static StringBuilder encodeUrl(URL url) {
        StringBuilder encodeBuilder;
        try {
            encodeBuilder = new StringBuilder();
            encodeBuilder.append(URLEncoder.encode(url.getProtocol() + "://" + url.getAuthority() + url.getPath(), "utf-8"));
            if (!TextUtils.isEmpty(url.getQuery())) {
                String query = url.getQuery().replace("=", "%3D").replace("&", "%26");
                encodeBuilder.append("%3F");
                encodeBuilder.append(query);
            }
            return encodeBuilder;
        } catch (Throwable e) {
            // The UnsupportedEncodingException that URLEncoder.encode declares leaves unchecked
            // through rethrow.
            throw rethrow(e);
        }
    }

    private static String readRequestBody(Request request) {
        okio.Buffer buffer = new okio.Buffer();
        try {
            // newBuilder().build() copies the request with the same body object, and writeTo
            // copies the body bytes into the buffer. Any exception, including a null body, yields
            // an empty string.
            request.newBuilder().build().body().writeTo(buffer);
        } catch (Exception e) {
            return "";
        }
        return buffer.readUtf8();
    }

    public static String buildSignature(Request request, long longTime) {
        RequestBody requestBody = request.body();
        StringBuilder sbSignature = encodeUrl(request.url().url());
        // The pieces are joined with no separator: URL, the decimal digits of longTime, the key,
        // then the body.
        sbSignature.append(longTime);
        sbSignature.append(com.heytap.ocsp.client.constants.Constants.getHeaderSignKey());
        // Only a content type containing application/json adds the body, so form or multipart
        // bodies contribute nothing.
        if (requestBody != null && requestBody.contentType() != null && requestBody.contentType().toString().contains("application/json")) {
            sbSignature.append(readRequestBody(request));
        }
        return sbSignature.toString();
    }

    public static HashMap<String, String> buildDeviceHeaders() {
        HashMap<String, String> deviceInfoMap = new HashMap();
        deviceInfoMap.put("model", Build.MODEL);
        deviceInfoMap.put("brand", Build.BRAND);
        deviceInfoMap.put("manufacturer", Build.MANUFACTURER);
        deviceInfoMap.put("systemVersion", Build.VERSION.RELEASE);
        deviceInfoMap.put("source", "homeland");
        deviceInfoMap.put("systemType", "Android");
        deviceInfoMap.put("packageChannel", "channel_vendor");
        deviceInfoMap.put("brandVersion", DeviceUtils.getOsVersion());
        deviceInfoMap.put("language", DeviceUtils.getLocale());
        deviceInfoMap.put("Accept-Language", DeviceUtils.getLocale());
        // This is empty when no activity is on the stack, per getVersionName.
        deviceInfoMap.put("appVersion", AppVersionUtils.getVersionName());
        deviceInfoMap.put("deviceChannel", Constants.IS_TRIAL ? "trial" : "normal");
        // The header holds the numeric value field of DeviceType, not its name.
        deviceInfoMap.put("deviceType", String.valueOf((DeviceInfo.isTablet() ? DeviceType.TABLET : DeviceType.PHONE).value));
        deviceInfoMap.put("otaVersion", CryptoHelper.encrypt(OlcInfoUtil.getOtaVersion()));
        // Concatenating with "" gives a string even when duid is a null reference, as the text
        // "null".
        deviceInfoMap.put("duid", CryptoHelper.encrypt(OpenIdHelper.duid + ""));
        int tempDeviceType = DeviceInfo.getTempDeviceType();
        // -1 marks no value, and the key is then left out of the map.
        if (tempDeviceType != -1) {
            deviceInfoMap.put("tempDeviceType", tempDeviceType + "");
        }
        String deviceVersion = DeviceInfo.getDeviceVersion();
        deviceInfoMap.put("deviceVersion", deviceVersion);
        return deviceInfoMap;
    }


    /**
     * Returns 0 with no active network or an unlisted type, 1 for Wi-Fi, and 2 to 5 by subtype
     * for mobile. NR and LTE give 5 and 4, and EVDO_0 gives 3, only when not roaming.
     * UMTS and HSDPA give 3 either way, and everything else falls to 2. context must be non-null
     * here, unlike in isNetworkAvailable.
     */
    public static int getNetworkType(Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and "phone" below is
        // Context.TELEPHONY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return 0;
        }
        int type = activeNetInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (type == ConnectivityManager.TYPE_MOBILE) {
            int subType = activeNetInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // For example, LTE while roaming fails this test and the 3G test below, so it returns
            // 2.
            if (subType == TelephonyManager.NETWORK_TYPE_NR && !telephonyManager.isNetworkRoaming()) {
                return 5;
            }
            if (subType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                return 4;
            }
            if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSDPA || (subType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming())) {
                return 3;
            }
            if (subType != TelephonyManager.NETWORK_TYPE_GPRS && subType != TelephonyManager.NETWORK_TYPE_EDGE && subType == TelephonyManager.NETWORK_TYPE_CDMA) {
                telephonyManager.isNetworkRoaming();
            }
            return 2;
        }
        return 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context gives false instead of an exception.
        if (context != null) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * The cast to T compiles without a throws clause, so checked exceptions pass through. The
     * RuntimeException return type only lets callers write "throw rethrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
