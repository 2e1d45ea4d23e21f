package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class UnbindCardReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
