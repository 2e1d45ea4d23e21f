/*
 * Holds one card reward as four Strings: display text, an audit time kept unparsed, a card key and
 * a card number. The class only stores and returns these values; nothing here masks or validates
 * the key or the number.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CardRewardResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appShowWord;
    private String auditTime;
    private String cardKey;
    private String cardNumber;

    public String getAppShowWord() {
        return appShowWord;
    }

    public void setAppShowWord(String appShowWord) {
        this.appShowWord = appShowWord;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
