/*
 * One page of feedback results: a list of FeedbackVo entries, a hasMore flag, and two string
 * lists, cloudStatusList and userAccountList.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;
import java.util.List;

public class FeedbackListVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> cloudStatusList;
    /**
     * This is a primitive boolean, so a page object whose flag was never set reads false.
     */
    private boolean hasMore;
    private List<FeedbackVo> list;
    private List<String> userAccountList;

    public List<String> getCloudStatusList() {
        return cloudStatusList;
    }

    public void setCloudStatusList(List<String> cloudStatusList) {
        this.cloudStatusList = cloudStatusList;
    }

    /**
     * isHasMore and getHasMore read the same field, so callers using either accessor style get the
     * same value; only setHasMore writes it.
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

    public List<FeedbackVo> getList() {
        return list;
    }

    public void setList(List<FeedbackVo> list) {
        this.list = list;
    }

    public List<String> getUserAccountList() {
        return userAccountList;
    }

    public void setUserAccountList(List<String> userAccountList) {
        this.userAccountList = userAccountList;
    }
}
