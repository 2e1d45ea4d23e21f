package com.heytap.usercenter.accountsdk.model;

/**
 * Stand-in for the account SDK's user profile (the maker's account SDK, not to be had here).
 */
public class BasicUserInfo {
    public String ssoid;
    public String accountName;
    public String userName;
    public String avatarUrl;
    public String countryCallingCode;
    public String boundPhone;
    public String boundEmail;
    public String country;
    public boolean userNameNeedModify;
    public long validTime;
}
