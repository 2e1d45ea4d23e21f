/*
 * Records the result of one task item: the task id and task item id, an int result code, a block
 * reason and a list of image attachments. Each ImgAttachmentListBean holds just a key and an
 * order, with no file name, md5 or type.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class ExecuteInputReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String blockReason;
    /**
     * An int, so an unset result reads as 0 and can't be told apart from a result code of 0.
     */
    private int executeResult;
    /**
     * Null until setImgAttachmentList is called. It is stored as the given reference.
     */
    private List<ExecuteInputReq.ImgAttachmentListBean> imgAttachmentList;
    private String taskId;
    private String taskItemId;

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public int getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    public List<ExecuteInputReq.ImgAttachmentListBean> getImgAttachmentList() {
        return imgAttachmentList;
    }

    public void setImgAttachmentList(List<ExecuteInputReq.ImgAttachmentListBean> imgAttachmentList) {
        this.imgAttachmentList = imgAttachmentList;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }

    public static class ImgAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String key;
        /**
         * Defaults to 0 when unset, so images never given an order all share 0.
         */
        private int order;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
