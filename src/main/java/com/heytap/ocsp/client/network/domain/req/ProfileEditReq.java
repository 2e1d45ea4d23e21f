/*
 * Pairs a code string with a value string. Neither is checked against the other, both pass through
 * their accessors unchanged, and both start null.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class ProfileEditReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
