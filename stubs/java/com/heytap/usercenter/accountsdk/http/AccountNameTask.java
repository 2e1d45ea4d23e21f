package com.heytap.usercenter.accountsdk.http;

/**
 * Stand-in for the account SDK's request task (the maker's account SDK, not to be had here): the
 * callback of an account request.
 */
public class AccountNameTask {
    public interface onReqAccountCallback<T> {
        void onReqStart();

        void onReqLoading();

        void onReqFinish(T result);
    }
}
