/*
 * Holds the values of one registration request as a mutable bean: each String field starts null,
 * and each getter returns exactly what its setter last stored, with no checks or trimming.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class RegisterInfoVo implements Serializable {
    /**
     * Fixed at 1, so instances serialized before a recompile can still be read back; it only needs
     * changing when a field change breaks the serialized form.
     */
    private static final long serialVersionUID = 1L;

    private String captcha;
    private String inChannel;
    private String inviteCode;
    private String nickname;
    private String password;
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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
