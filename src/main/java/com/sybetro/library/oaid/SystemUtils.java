/*
 * Reads a system property by reflection and returns the given default whenever the class, the
 * method or the call fails.
 */
package com.sybetro.library.oaid;

/**
 * Reads system properties through the hidden android.os.SystemProperties.
 */
public class SystemUtils {
    public static String sysProperty(String key, String defValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Object value = clazz.getMethod("get", String.class, String.class).invoke(null, key, defValue);
            // A null result also gives the default.
            return value == null ? defValue : (String) value;
        } catch (Exception e) {
            return defValue;
        }
    }
}
