/*
 * Adds the platform, OS version, device model, brand, manufacturer, locale and app version as
 * request headers before passing the request on.
 */
package com.heytap.ocsp.client.network.interceptor;

import android.os.Build;

import app.util.AppVersionUtils;
import device.info.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 头部拦截器
 */

public class HeaderInterceptor implements Interceptor {

    /**
     * addHeader appends rather than replaces, so a request that already has one of these names
     * ends up carrying both values.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        //添加新的requestHeader
        Request newRequest = chain.request().newBuilder()
                .addHeader("systemType", "Android")
                .addHeader("systemVersion", Build.VERSION.RELEASE)
                .addHeader("brandVersion", DeviceUtils.getOsVersion())
                .addHeader("model", Build.MODEL)
                .addHeader("language", DeviceUtils.getLocale())
                .addHeader("appVersion", AppVersionUtils.getVersionName())
                .addHeader("brand",Build.BRAND)
                .addHeader("manufacturer",Build.MANUFACTURER).build();
        //拿到响应
        return chain.proceed(newRequest);
    }
}
