/*
 * Holds two ranked lists of business rows, fdNumSortList and joinUserSortList, both built from the
 * nested SortListBean type. The class keeps whatever order the lists were given in and does no
 * sorting of its own. Each getter hands back the stored list by reference, so changes made through
 * it show up in this object.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class BusinessSortResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<BusinessSortResp.SortListBean> fdNumSortList;
    private List<BusinessSortResp.SortListBean> joinUserSortList;

    public List<BusinessSortResp.SortListBean> getFdNumSortList() {
        return fdNumSortList;
    }

    public void setFdNumSortList(List<BusinessSortResp.SortListBean> fdNumSortList) {
        this.fdNumSortList = fdNumSortList;
    }

    public List<BusinessSortResp.SortListBean> getJoinUserSortList() {
        return joinUserSortList;
    }

    public void setJoinUserSortList(List<BusinessSortResp.SortListBean> joinUserSortList) {
        this.joinUserSortList = joinUserSortList;
    }

    /**
     * One row of either ranking. buildTaskNum, validFd and summaryFd are Strings, while
     * joinUserNum is an int, so only joinUserNum compares numerically without parsing. For
     * example, in String order "10" sorts before "9".
     */
    public static class SortListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String appIcon;
        private String businessName;
        private String buildTaskNum;
        private String validFd;
        private String summaryFd;
        private int joinUserNum;

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getBuildTaskNum() {
            return buildTaskNum;
        }

        public void setBuildTaskNum(String buildTaskNum) {
            this.buildTaskNum = buildTaskNum;
        }

        public String getValidFd() {
            return validFd;
        }

        public void setValidFd(String validFd) {
            this.validFd = validFd;
        }

        public String getSummaryFd() {
            return summaryFd;
        }

        public void setSummaryFd(String summaryFd) {
            this.summaryFd = summaryFd;
        }

        public int getJoinUserNum() {
            return joinUserNum;
        }

        public void setJoinUserNum(int joinUserNum) {
            this.joinUserNum = joinUserNum;
        }
    }
}
