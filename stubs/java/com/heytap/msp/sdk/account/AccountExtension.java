package com.heytap.msp.sdk.account;

/**
 * Stand-in for the app's answers to the account module of the maker's service platform (MSP) SDK,
 * not to be had here.
 */
public interface AccountExtension {
    boolean isForeground();

    boolean isShowAcPage();
}
