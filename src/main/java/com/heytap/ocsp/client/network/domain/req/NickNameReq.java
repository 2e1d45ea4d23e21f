/*
 * Holds one nickname string, stored and returned as given, with no length or null check.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class NickNameReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
