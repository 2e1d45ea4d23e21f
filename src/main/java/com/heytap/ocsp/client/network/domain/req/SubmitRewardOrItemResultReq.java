/*
 * Packs the result a user submits for a task, task item or answer detail into one serializable
 * object: ids, an execute result and business type, free text, a block reason, a link, and lists
 * of uploaded image, video and log or zip files. Each attachment list holds small beans that only
 * record a file name, a key, an md5 string and an order number. The olcLogAttachmentList reuses
 * the log attachment bean nested in RaiseFeedbackReqVo instead of a bean declared here, so a
 * change to that class changes this request too.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class SubmitRewardOrItemResultReq implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The three ids are strings, unlike the long task id in TaskItemDefectListInputDO; they are
     * independent and none is filled from the others.
     */
    private String taskId;
    private String taskItemId;
    private String taskAnswerDetailId;

    private String blockReason;
    /**
     * businessType and executeResult are primitive int and read as 0 when unset, while the String
     * fields stay null.
     */
    private int businessType;
    private String desc;
    private int executeResult;
    private String feedbackId;
    private String hlink;
    /**
     * The list fields keep the same reference the caller passed, so changes made to that list
     * after setting it show up here.
     */
    private List<ImgAttachmentListBean> imgAttachmentList;
    private String logkitid;
    private List<LogorzipListBean> logorzipList;
    /**
     * olcDuration is a long that stays 0 unless set; the code gives it no unit.
     */
    private long olcDuration;
    /**
     * The element type comes from RaiseFeedbackReqVo, not from the beans nested in this class.
     */
    private List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList;
    private List<VideoListBean> videoList;
    /**
     * kkua is kept as a raw string with no checks.
     */
    private String kkua;

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getHlink() {
        return hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    public List<ImgAttachmentListBean> getImgAttachmentList() {
        return imgAttachmentList;
    }

    public void setImgAttachmentList(List<ImgAttachmentListBean> imgAttachmentList) {
        this.imgAttachmentList = imgAttachmentList;
    }

    public String getLogkitid() {
        return logkitid;
    }

    public void setLogkitid(String logkitid) {
        this.logkitid = logkitid;
    }

    public List<LogorzipListBean> getLogorzipList() {
        return logorzipList;
    }

    public void setLogorzipList(List<LogorzipListBean> logorzipList) {
        this.logorzipList = logorzipList;
    }

    public long getOlcDuration() {
        return olcDuration;
    }

    public void setOlcDuration(long olcDuration) {
        this.olcDuration = olcDuration;
    }

    public List<RaiseFeedbackReqVo.LogAttachmentListBean> getOlcLogAttachmentList() {
        return olcLogAttachmentList;
    }

    public void setOlcLogAttachmentList(List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList) {
        this.olcLogAttachmentList = olcLogAttachmentList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public String getKkua() {
        return kkua;
    }

    public void setKkua(String kkua) {
        this.kkua = kkua;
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

    public String getTaskAnswerDetailId() {
        return taskAnswerDetailId;
    }

    public void setTaskAnswerDetailId(String taskAnswerDetailId) {
        this.taskAnswerDetailId = taskAnswerDetailId;
    }

    /**
     * Describes one uploaded video by file name, key, md5 string and order; the same four fields
     * appear in ImgAttachmentListBean and LogorzipListBean, which stay separate types.
     */
    public static class VideoListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        /**
         * order is a primitive int, so beans whose order is never set all share 0.
         */
        private int order;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    /**
     * Image attachment entry with the same fields as VideoListBean; the two are not
     * interchangeable in the list types above.
     */
    public static class ImgAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        private int order;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    /**
     * Log or zip attachment entry, again with file name, key, md5 and order, serving as the
     * element type of logorzipList.
     */
    public static class LogorzipListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        private int order;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
