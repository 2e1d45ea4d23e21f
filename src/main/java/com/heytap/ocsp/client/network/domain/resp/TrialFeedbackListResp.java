/*
 * Carries feedback entries: a hasMore flag plus a list of ListBean records. Each record has ids,
 * an icon url, a creation time, a description, an error type string, reward and point values, and
 * several boolean signs. Both levels are plain data with one accessor pair per field. The outer
 * isHasMore and getHasMore read the same field and so always agree. Nothing is computed, validated
 * or shared between instances.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TrialFeedbackListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    /**
     * The list is null until set, and the getter returns this same list, so a caller that adds to
     * it modifies the response.
     */
    private List<TrialFeedbackListResp.ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<TrialFeedbackListResp.ListBean> getList() {
        return list;
    }

    public void setList(List<TrialFeedbackListResp.ListBean> list) {
        this.list = list;
    }

    /**
     * The class is static nested, so entries can be created and serialized without an outer
     * response.
     */
    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String appIconUrl;
        /**
         * bizId is a primitive long and reads 0 when unset, while id and feedbackId are Strings
         * and read null. Nothing relates these ids to each other.
         */
        private long bizId;
        private String createdAt;
        private String des;
        private boolean editSign;
        private String errorTypeStr;
        private String feedbackId;
        private String id;
        private String invalidReason;
        /**
         * Despite the is prefix, isReward is an int with a get accessor, and any value is stored
         * as given. The boolean fields around it use is accessors instead.
         */
        private int isReward;
        private boolean olcFd;
        /**
         * Any int, including a negative one, is accepted and stored unchanged.
         */
        private int point;
        private boolean recapture;
        private String tabPointMsg;
        /**
         * This flag is independent of the other signs. Each boolean defaults to false until its
         * setter runs.
         */
        private boolean complainSign;

        public String getAppIconUrl() {
            return appIconUrl;
        }

        public void setAppIconUrl(String appIconUrl) {
            this.appIconUrl = appIconUrl;
        }

        public long getBizId() {
            return bizId;
        }

        public void setBizId(long bizId) {
            this.bizId = bizId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public boolean isEditSign() {
            return editSign;
        }

        public void setEditSign(boolean editSign) {
            this.editSign = editSign;
        }

        public String getErrorTypeStr() {
            return errorTypeStr;
        }

        public void setErrorTypeStr(String errorTypeStr) {
            this.errorTypeStr = errorTypeStr;
        }

        public String getFeedbackId() {
            return feedbackId;
        }

        public void setFeedbackId(String feedbackId) {
            this.feedbackId = feedbackId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public int getIsReward() {
            return isReward;
        }

        public void setIsReward(int isReward) {
            this.isReward = isReward;
        }

        public boolean isOlcFd() {
            return olcFd;
        }

        public void setOlcFd(boolean olcFd) {
            this.olcFd = olcFd;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public boolean isRecapture() {
            return recapture;
        }

        public void setRecapture(boolean recapture) {
            this.recapture = recapture;
        }

        public String getTabPointMsg() {
            return tabPointMsg;
        }

        public void setTabPointMsg(String tabPointMsg) {
            this.tabPointMsg = tabPointMsg;
        }

        public boolean isComplainSign() {
            return complainSign;
        }

        public void setComplainSign(boolean complainSign) {
            this.complainSign = complainSign;
        }
    }
}
