/*
 * Pairs a list of TaskInfo entries with a hasMore flag as serializable data. isHasMore and
 * getHasMore read the same field, so they always agree.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TaskListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    private List<TaskInfo> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<TaskInfo> getList() {
        return list;
    }

    public void setList(List<TaskInfo> list) {
        this.list = list;
    }
}
