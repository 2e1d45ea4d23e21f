package com.heytap.msp.sdk;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the entry of the maker's service platform (MSP) SDK, not to be had here: keeps the
 * application context that the SDK's modules use.
 */
public class SdkAgent {
    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
