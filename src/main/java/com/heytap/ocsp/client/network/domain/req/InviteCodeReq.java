/*
 * Carries a single string payload in data. The nested InviteCode holds a userName and, being
 * static, can be built and serialized on its own without an outer instance.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class InviteCodeReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class InviteCode implements Serializable {
        private static final long serialVersionUID = 1L;

        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
