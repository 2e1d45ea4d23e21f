/*
 * A feedback list response: list holds the ListBean rows, which come with a boolean hasMore flag,
 * and tabTotal, tabProportion and total carry counts as one int and two Strings. Each ListBean
 * describes one feedback item with its app details, status, points and two sign flags. The
 * accessors are direct field reads and writes, with no logic of their own.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TaskFeedbackListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    private List<TaskFeedbackListResp.ListBean> list;
    private String tabProportion;
    /**
     * tabTotal is an int while total is a String, so comparing them means parsing total first; an
     * unset tabTotal reads 0, but an unset total reads null.
     */
    private int tabTotal;
    private String total;

    /**
     * isHasMore and getHasMore both return hasMore, so either name gives the same value;
     * setHasMore is the only writer.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Returns the held list directly, or null if it was never set; changes made through it alter
     * this response.
     */
    public List<TaskFeedbackListResp.ListBean> getList() {
        return list;
    }

    public void setList(List<TaskFeedbackListResp.ListBean> list) {
        this.list = list;
    }

    public String getTabProportion() {
        return tabProportion;
    }

    public void setTabProportion(String tabProportion) {
        this.tabProportion = tabProportion;
    }

    public int getTabTotal() {
        return tabTotal;
    }

    public void setTabTotal(int tabTotal) {
        this.tabTotal = tabTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Serializable because the outer list holds these, and Java serialization writes each element,
     * throwing NotSerializableException on any that is not.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * id and outId are separate String identifiers; nothing here links them or checks them
         * against each other.
         */
        private String id;
        private String outId;
        private int status;
        private String appIconUrl;
        private String des;
        private String appName;
        private String appVer;
        private String createdAt;
        /**
         * An int here, while TaskInfo keeps its points as a String, so moving a value between them
         * needs Integer.parseInt or String.valueOf.
         */
        private int points;
        /**
         * editSign and complainSign are independent booleans, both false unless set.
         */
        private boolean editSign;
        private boolean complainSign;
        private String invalidReason;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOutId() {
            return outId;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAppIconUrl() {
            return appIconUrl;
        }

        public void setAppIconUrl(String appIconUrl) {
            this.appIconUrl = appIconUrl;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppVer() {
            return appVer;
        }

        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public boolean isEditSign() {
            return editSign;
        }

        public void setEditSign(boolean editSign) {
            this.editSign = editSign;
        }

        public boolean isComplainSign() {
            return complainSign;
        }

        public void setComplainSign(boolean complainSign) {
            this.complainSign = complainSign;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }
    }
}
