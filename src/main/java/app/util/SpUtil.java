/*
 * Reads and writes values in the private SharedPreferences file named common_message, which every
 * method here opens. Simple types go through the typed getters and putters, while objects are
 * stored as JSON strings. putObject and the VersionBean branch of putValues serialize with
 * fastjson; getObject reads back with fastjson and getVersionBean with Gson.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.bean.other.VersionBean;

import java.io.Serializable;

public class SpUtil {

    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply() writes to disk in the background, but the in-memory preferences are already
        // empty when it returns.
        editor.apply();
    }

    /**
     * All three blocks clear the same file, so this has the same effect as clear. apply() writes
     * asynchronously.
     */
    public static void clearAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();


        preferences = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.clear();
        editor.apply();

        preferences = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.clear();
        editor.apply();
    }


    /**
     * A key and value pair for putValues; the value's runtime type chooses the putter.
     */
    public static class KeyValue {

        public KeyValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        String key;
        Object value;

    }

    //从SharedPreference中读取对象
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        try {
            SharedPreferences sp = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);

            String json = sp.getString(key, "");
            Log.e("CommonSpUtil", "getObject json is " + json);
            // Any exception, including a key stored as a non-string type or text that does not
            // parse into clazz, yields null.
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }


    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        //第二个参数为默认值，即此key不存在时返回的值
        return sp.getString(key, "");
    }


    /**
     * SharedPreferences throws ClassCastException here if the key was stored with another type,
     * for example as a String.
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        //第二个参数为默认值，即此key不存在时返回的值
        return sp.getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, Boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        //第二个参数为默认值，即此key不存在时返回的值
        return sp.getBoolean(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        //第二个参数为默认值，即此key不存在时返回的值
        return sp.getLong(key, defValue);
    }

    /**
     * 获取保存的VersionBean对象
     */
    public static VersionBean getVersionBean(Context context, String key, VersionBean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        String json = prefs.getString(key, "");
        // A missing or empty entry parses to null and returns defaultValue. A parse exception
        // propagates to the caller, and the stored JSON must match the shape fastjson wrote in
        // putValues.
        VersionBean version = new Gson().fromJson(json, new TypeToken<VersionBean>() {
        }.getType());
        return version != null ? version : defaultValue;
    }

    public static void putValues(Context context, KeyValue... contentValues) {
        SharedPreferences sp = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        //步骤2： 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        //步骤3：将获取过来的值放入文件
        for (KeyValue contentValue : contentValues) {
            //判断类型放入对应键值
            if (contentValue.value instanceof String) {
                // Each branch applies right after its put, so every recognised pair is persisted
                // by its own apply() on the shared editor. A null value, or any type other than
                // String, Integer, Long, Boolean and VersionBean, matches no branch and is skipped
                // silently.
                editor.putString(contentValue.key, contentValue.value.toString()).apply();
            }
            if (contentValue.value instanceof Integer) {
                // Integer and Long values go through their string form before they are stored.
                editor.putInt(contentValue.key, Integer.parseInt(contentValue.value.toString())).apply();
            }
            if (contentValue.value instanceof Long) {
                editor.putLong(contentValue.key, Long.parseLong(contentValue.value.toString())).apply();
            }
            if (contentValue.value instanceof Boolean) {
                editor.putBoolean(contentValue.key, Boolean.parseBoolean(contentValue.value.toString())).apply();
            }
            if (contentValue.value instanceof VersionBean) {
                Log.e("checkUserAgreement", "contentValue.value instanceof CommonSpUtil.VersionBean");

                VersionBean versionBean = (VersionBean) contentValue.value;
                // The VersionBean is stored under the key as fastjson text, which getVersionBean
                // reads back.
                String s = JSON.toJSONString(versionBean);
                editor.putString(contentValue.key, s).apply();
            }
        }
    }

    public static void putObject(Context context, String key, Serializable value) {
        SharedPreferences sp = context.getSharedPreferences("common_message", Context.MODE_PRIVATE);
        //步骤2： 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        //步骤3：将获取过来的值放入文件
        String s = JSON.toJSONString(value);
        Log.e("CommonSpUtil", "contentValue.value instanceof Serializable " + s);

        // The value is stored as fastjson text, not through Java serialization; Serializable only
        // limits what callers may pass, and getObject reads the value back.
        editor.putString(key, s).apply();
    }

}
