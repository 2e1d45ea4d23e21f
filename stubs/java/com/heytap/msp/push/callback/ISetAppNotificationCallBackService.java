package com.heytap.msp.push.callback;

/**
 * Stand-in for the push SDK's notification-switch callback (the maker's push SDK, not to be had
 * here).
 */
public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int code);
}
