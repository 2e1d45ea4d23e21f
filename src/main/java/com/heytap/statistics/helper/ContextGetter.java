/*
 * Lazily finds and caches the process's application Context without being handed one. It does this
 * by reflectively calling the platform's hidden ActivityThread.currentApplication() and taking
 * that Application's application context.
 */
package com.heytap.statistics.helper;

import android.app.Application;
import android.content.Context;

import com.heytap.statistics.reflect.ReflectionCache;

public class ContextGetter {
    private static Context sAppContext = null;

    /**
     * Double-checked locking builds the cached value at most once per success. A null result
     * leaves the field null, so the next call tries reflection again.
     */
    public static Context getApplicationContext() {
        if (sAppContext == null) {
            synchronized (ContextGetter.class) {
                if (sAppContext == null) {
                    sAppContext = applicationContext();
                }
            }
        }
        return sAppContext;
    }

    private static Context applicationContext() {
        try {
            return getApplicationUsingReflection().getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Application getApplicationUsingReflection() throws Exception {
        Class<?> activityThreadClass = ReflectionCache.build()
            .forName("android.app.ActivityThread", Boolean.valueOf(false));
        return (Application) ReflectionCache.build()
            .getMethod(activityThreadClass, "currentApplication").invoke(null, (Object[]) null);
    }
}
