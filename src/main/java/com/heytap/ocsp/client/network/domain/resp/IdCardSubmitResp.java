/*
 * Binds ResponseMsg's type parameter to DataBean, which carries a single fileId string that stays
 * null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class IdCardSubmitResp extends ResponseMsg<IdCardSubmitResp.DataBean> {

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * fileId is held as the given text, with no format check.
         */
        private String fileId;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
    }
}
