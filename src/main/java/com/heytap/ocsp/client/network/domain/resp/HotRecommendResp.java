/*
 * Serializable wrapper around a list of recommended businesses, where each HotRecommendBean gives
 * a business icon url, name and int id. getHotRecommend returns the stored list itself, which is
 * null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class HotRecommendResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list is shared, not copied, so changes made through the getter's result change this
     * object.
     */
    private List<HotRecommendResp.HotRecommendBean> hotRecommend;

    public List<HotRecommendResp.HotRecommendBean> getHotRecommend() {
        return hotRecommend;
    }

    public void setHotRecommend(List<HotRecommendResp.HotRecommendBean> hotRecommend) {
        this.hotRecommend = hotRecommend;
    }

    public static class HotRecommendBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String businessIconUrl;
        private String businessName;
        /**
         * businessId is an int, so it holds values only up to Integer.MAX_VALUE (2147483647),
         * unlike the long ids used in other classes of this package; when unset it reads 0.
         */
        private int businessId;

        public String getBusinessIconUrl() {
            return businessIconUrl;
        }

        public void setBusinessIconUrl(String businessIconUrl) {
            this.businessIconUrl = businessIconUrl;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }
    }
}
