/*
 * Sends a list of signId and userValue string pairs, one ListBean each, in a Serializable bean.
 * The list is null until setList is called and is kept as the same reference passed in.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class CrowdPortraitReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<CrowdPortraitReq.ListBean> list;

    public List<CrowdPortraitReq.ListBean> getList() {
        return list;
    }

    public void setList(List<CrowdPortraitReq.ListBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so each pair can be built on its own and serialized along with the
     * outer list.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String signId;
        private String userValue;

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public String getUserValue() {
            return userValue;
        }

        public void setUserValue(String userValue) {
            this.userValue = userValue;
        }
    }
}
