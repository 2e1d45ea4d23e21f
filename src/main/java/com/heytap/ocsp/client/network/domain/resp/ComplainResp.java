/*
 * Serializable holder for a list of complaint records. The outer object only wraps the list, and
 * each ListBean carries one record's numeric codes and ids, target name, creation time, outId,
 * audit description and reason. All values are kept exactly as set, with no validation or
 * conversion.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class ComplainResp implements Serializable {
    /**
     * A fixed value stops Java serialization from computing an ID from the class shape, so adding
     * a field does not by itself make older streams unreadable; a field added later comes back
     * with its default value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setList is called. getList returns this same list instance, so a caller that
     * modifies it changes the response's contents.
     */
    private List<ComplainResp.ListBean> list;

    public List<ComplainResp.ListBean> getList() {
        return list;
    }

    public void setList(List<ComplainResp.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * targetCode, taskType, type and status are raw ints with no mapping here. An unset int
         * reads as 0, so 0 cannot be told apart from a missing value.
         */
        private int targetCode;
        /**
         * targetId and taskId are long rather than int, so values above Integer.MAX_VALUE
         * (2147483647) fit without overflow.
         */
        private long targetId;
        private long taskId;
        private int taskType;
        private int type;
        private String targetName;
        /**
         * createTime is stored as text, so ordering or comparing records by time needs the caller
         * to parse it first.
         */
        private String createTime;
        private String outId;
        private int status;
        private String auditDesc;
        private String reason;

        public int getTargetCode() {
            return targetCode;
        }

        public void setTargetCode(int targetCode) {
            this.targetCode = targetCode;
        }

        public long getTargetId() {
            return targetId;
        }

        public void setTargetId(long targetId) {
            this.targetId = targetId;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOutId() {
            return outId;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public void setAuditDesc(String auditDesc) {
            this.auditDesc = auditDesc;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
