package com.heytap.usercenter.accountsdk.model;

/**
 * Stand-in for the account SDK's sign-in state (the maker's account SDK, not to be had here).
 */
public class SignInAccount {
    public boolean isLogin;
    public String token;
    public String resultCode;
    public String resultMsg;
    public BasicUserInfo userInfo;
}
