/*
 * Holds a list of ComplaintBean records plus a retrialSignMsg string. Each ComplaintBean carries
 * text fields (typeName, des, schedule, opinion, remark and two times), a list of
 * BugAttachListBean attachments, and two boolean flags. Each attachment has a file name, an int
 * type and a url. All three classes are static and serializable with plain accessors, so data
 * moves only through setters and getters and no call order matters.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class UserFdComplaintResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list is stored and returned by reference, so the getter exposes the same list the setter
     * received. It is null until set.
     */
    private List<ComplaintBean> complaintList;
    private String retrialSignMsg;

    public List<ComplaintBean> getComplaintList() {
        return complaintList;
    }

    public void setComplaintList(List<ComplaintBean> complaintList) {
        this.complaintList = complaintList;
    }

    public String getRetrialSignMsg() {
        return retrialSignMsg;
    }

    public void setRetrialSignMsg(String retrialSignMsg) {
        this.retrialSignMsg = retrialSignMsg;
    }

    /**
     * The class is static nested, so a complaint can exist and be serialized apart from its outer
     * response.
     */
    public static class ComplaintBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<UserFdComplaintResp.ComplaintBean.BugAttachListBean> bugAttachList;
        private String typeName;
        private String des;
        private String schedule;
        private String opinion;
        private String remark;
        /**
         * createTime and auditTime are strings stored as received; nothing here parses or orders
         * them.
         */
        private String createTime;
        private String auditTime;
        /**
         * expand and expand2 are mutable booleans that default to false. Neither is transient, so
         * both are serialized with the rest of the bean.
         */
        private boolean expand;
        private boolean expand2;

        public List<UserFdComplaintResp.ComplaintBean.BugAttachListBean> getBugAttachList() {
            return bugAttachList;
        }

        public void setBugAttachList(List<UserFdComplaintResp.ComplaintBean.BugAttachListBean> bugAttachList) {
            this.bugAttachList = bugAttachList;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public boolean isExpand2() {
            return expand2;
        }

        public void setExpand2(boolean expand2) {
            this.expand2 = expand2;
        }

        /**
         * Because it is nested inside ComplaintBean, its full name is
         * UserFdComplaintResp.ComplaintBean.BugAttachListBean.
         */
        public static class BugAttachListBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String fileName;
            /**
             * Any int is stored, and this class gives no meaning to particular type values.
             */
            private int type;
            private String url;

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
