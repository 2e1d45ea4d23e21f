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

    public static class SortListBean implements Serializable {
        private static final long serialVersionUID = 1L;

    }
}
