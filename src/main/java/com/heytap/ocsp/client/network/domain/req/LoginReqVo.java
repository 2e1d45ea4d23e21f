/*
 * Holds a captcha token and a data string side by side; neither setter validates or transforms its
 * value, and both fields stay null until set.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class LoginReqVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String captchaToken;
    private String data;

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
