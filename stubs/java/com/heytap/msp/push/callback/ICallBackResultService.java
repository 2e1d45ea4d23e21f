package com.heytap.msp.push.callback;

/**
 * Stand-in for the push SDK's result callback (the maker's push SDK, not to be had here).
 */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);

    void onError(int responseCode, String errorMessage);
}
