package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class ComplainResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ComplainResp.ListBean> list;

    public List<ComplainResp.ListBean> getList() {
        return list;
    }

    public void setList(List<ComplainResp.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private int targetCode;
        private long targetId;
        private long taskId;
        private int taskType;
        private int type;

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
    }
}
