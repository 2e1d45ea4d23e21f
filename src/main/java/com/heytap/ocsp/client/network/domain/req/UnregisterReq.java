/*
 * Bundles the data for unregistering an account: username and nickname, a captcha, an inChannel
 * string and a reason text, all as plain strings.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class UnregisterReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a String with no checks, so any of them may be null or empty when the object
     * is read.
     */
    private String captcha;
    private String inChannel;
    private String nickname;
    /**
     * unRegReason is free text, stored as given.
     */
    private String unRegReason;
    private String username;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getInChannel() {
        return inChannel;
    }

    public void setInChannel(String inChannel) {
        this.inChannel = inChannel;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnRegReason() {
        return unRegReason;
    }

    public void setUnRegReason(String unRegReason) {
        this.unRegReason = unRegReason;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
