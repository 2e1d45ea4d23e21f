/*
 * Holds one authentication result as a serializable set of fields: an access token, a refresh
 * token, an expire value and profile data for the user. Nothing is computed here. Each getter
 * returns exactly what its setter last stored, and fields never set read as null for Strings and 0
 * for numbers.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class AuthTokenDO implements Serializable {
    /**
     * Fixed at 1, so a serialized instance written before a field was added can still be read,
     * with the new field taking its default. Changing a field's type breaks reading older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;

    private String avatar;
    private String email;
    /**
     * Stored as given, as a long. This class never compares it with the clock, so no expiry check
     * happens here.
     */
    private long expire;
    private String inChannel;
    private String name;
    private String nickname;
    private String refreshToken;
    private int showOrg;
    private String token;
    private String uid;
    private int userId;
    private int userType;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getInChannel() {
        return inChannel;
    }

    public void setInChannel(String inChannel) {
        this.inChannel = inChannel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getShowOrg() {
        return showOrg;
    }

    public void setShowOrg(int showOrg) {
        this.showOrg = showOrg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Reads the same token field as getToken, so the two always agree, and setToken changes what
     * both return.
     */
    public String getOnlyToken() {
        return token;
    }
}
