/*
 * Binds ResponseMsg's type parameter to DataBean, whose only content is one avatar string that is
 * null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class HeadResp extends ResponseMsg<HeadResp.DataBean> {

    /**
     * Static, so it can be built and serialized without a HeadResp instance.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
