package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class ActiveRecordResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ActiveRecordResp.ListBean> list;

    public List<ActiveRecordResp.ListBean> getList() {
        return list;
    }

    public void setList(List<ActiveRecordResp.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

    }
}
