/*
 * Names the card to unbind by a cardId string and carries a captcha string with it; both stay null
 * until set.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class UnbindCardReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String captcha;
    private String cardId;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
