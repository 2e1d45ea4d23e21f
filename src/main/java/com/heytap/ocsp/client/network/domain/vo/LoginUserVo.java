/*
 * Holds login request inputs (username, password and captcha) plus two account fields carrying an
 * auth code and a JSON string.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class LoginUserVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts null, and each setter accepts null or empty values, so the class itself
     * marks none as required.
     */
    private String captcha;
    private String oppoAccountAuthCode;
    /**
     * The JSON field is a raw String; nothing here parses or validates it.
     */
    private String oppoAccountJson;
    private String password;
    private String username;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getOppoAccountAuthCode() {
        return oppoAccountAuthCode;
    }

    public void setOppoAccountAuthCode(String oppoAccountAuthCode) {
        this.oppoAccountAuthCode = oppoAccountAuthCode;
    }

    public String getOppoAccountJson() {
        return oppoAccountJson;
    }

    public void setOppoAccountJson(String oppoAccountJson) {
        this.oppoAccountJson = oppoAccountJson;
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
