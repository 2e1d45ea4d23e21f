package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class UserFdComplaintResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> complaintList;
    private String retrialSignMsg;

    public List<String> getComplaintList() {
        return complaintList;
    }

    public void setComplaintList(List<String> complaintList) {
        this.complaintList = complaintList;
    }

    public String getRetrialSignMsg() {
        return retrialSignMsg;
    }

    public void setRetrialSignMsg(String retrialSignMsg) {
        this.retrialSignMsg = retrialSignMsg;
    }

    public static class ComplaintBean implements Serializable {
        private static final long serialVersionUID = 1L;


        public static class BugAttachListBean implements Serializable {
            private static final long serialVersionUID = 1L;

        }
    }
}
