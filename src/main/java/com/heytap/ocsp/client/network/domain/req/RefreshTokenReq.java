/*
 * Carries a single refresh token string as a serializable request object; the field stays null
 * until setRefreshToken is called.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class RefreshTokenReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
