/*
 * Pairs a username with a captcha string in one serializable request object; both fields start as
 * null and are set independently through their setters.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class RegisterBindReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String captcha;
    private String username;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
