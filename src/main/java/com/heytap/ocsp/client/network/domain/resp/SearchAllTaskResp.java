/*
 * Holds one search page with two result lists, commonTask of SearchTaskInfo and internalTestTask
 * of InternalTestTaskBean, plus a hasMore flag that isHasMore and getHasMore both read.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class SearchAllTaskResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<SearchTaskInfo> commonTask;
    /**
     * hasMore defaults to false, so a page built without setHasMore signals that no further pages
     * follow.
     */
    private boolean hasMore;
    private List<InternalTestTaskBean> internalTestTask;

    public List<SearchTaskInfo> getCommonTask() {
        return commonTask;
    }

    public void setCommonTask(List<SearchTaskInfo> commonTask) {
        this.commonTask = commonTask;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<InternalTestTaskBean> getInternalTestTask() {
        return internalTestTask;
    }

    public void setInternalTestTask(List<InternalTestTaskBean> internalTestTask) {
        this.internalTestTask = internalTestTask;
    }
}
