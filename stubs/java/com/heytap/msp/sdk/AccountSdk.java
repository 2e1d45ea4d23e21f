package com.heytap.msp.sdk;

import android.app.Application;

import com.heytap.msp.sdk.account.AccountConfig;

/**
 * Stand-in for the account module of the maker's service platform (MSP) SDK, not to be had here:
 * keeps its settings. The signed-in account itself comes from the account app
 * ({@code com.heytap.usercenter.accountsdk.AccountAgent}).
 */
public class AccountSdk {
    private static AccountConfig config;

    public static void init(Application application, AccountConfig accountConfig) {
        SdkAgent.init(application);
        config = accountConfig;
    }

    public static AccountConfig getConfig() {
        return config;
    }
}
