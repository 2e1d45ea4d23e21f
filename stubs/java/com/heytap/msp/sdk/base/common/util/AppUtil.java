package com.heytap.msp.sdk.base.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.heytap.msp.sdk.SdkAgent;

import java.security.MessageDigest;

/**
 * Stand-in for the app helper of the maker's service platform (MSP) SDK, not to be had here: the
 * app's package name and a package's signing certificate as an upper-case SHA-256 hex string
 * (empty when the package or its signature is not found).
 */
public class AppUtil {
    public static String getPackageName() {
        Context context = SdkAgent.getContext();
        return context == null ? "" : context.getPackageName();
    }

    @SuppressWarnings("deprecation")
    public static String getSignature(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
