package com.heytap.usercenter.accountsdk;

import android.content.Context;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.heytap.usercenter.accountsdk.utils.StatusCodeUtil;

/**
 * Stand-in for the account SDK's entry (the maker's account SDK, not to be had here). The system
 * account app it asks is not on this device: the answer is "not signed in" unless an account was
 * signed in through {@link #signIn}.
 */
public class AccountAgent {
    private static SignInAccount signedIn;

    /** Signs an account in, as the account app would after a user logs in there. */
    public static synchronized void signIn(SignInAccount account) {
        signedIn = account;
    }

    public static void getSignInAccount(Context context, String appCode,
                                        AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        answer(callback);
    }

    /** Would open the account app's login page; without the app it answers like getSignInAccount. */
    public static void reqSignInAccount(Context context, String appCode,
                                        AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        answer(callback);
    }

    private static void answer(AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        if (callback == null) {
            return;
        }
        callback.onReqStart();
        callback.onReqLoading();
        SignInAccount account;
        synchronized (AccountAgent.class) {
            account = signedIn;
        }
        if (account == null) {
            account = new SignInAccount();
            account.isLogin = false;
            account.resultCode = StatusCodeUtil.CODE_NOT_LOGIN;
            account.resultMsg = StatusCodeUtil.matchResultMsg(StatusCodeUtil.CODE_NOT_LOGIN);
        }
        callback.onReqFinish(account);
    }
}
