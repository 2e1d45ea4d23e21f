package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TaskFeedbackListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    private List<TaskFeedbackListResp.ListBean> list;
    private String tabProportion;
    private int tabTotal;
    private String total;

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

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

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
