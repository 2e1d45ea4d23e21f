/*
 * Wraps a list of banner picture entries, each with an item id, a title, an int type and a picture
 * URL.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class AppListHomeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<AppListHomeResp.BannerPicListBean> bannerPicList;

    public List<AppListHomeResp.BannerPicListBean> getBannerPicList() {
        return bannerPicList;
    }

    public void setBannerPicList(List<AppListHomeResp.BannerPicListBean> bannerPicList) {
        this.bannerPicList = bannerPicList;
    }

    public static class BannerPicListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * itemId is a String while type is an int, so the id is kept as given and never parsed
         * here.
         */
        private String itemId;
        private String title;
        /**
         * The int type reads 0 when unset; which values select which behaviour is not defined in
         * this class.
         */
        private int type;
        private String picUrl;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
