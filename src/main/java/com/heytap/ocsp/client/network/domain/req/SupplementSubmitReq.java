/*
 * Carries supplementary material tied to a bug id and a feedback id: a description, a link, a type
 * and business type, and lists of images, videos, logs and BizAppLogInfoBean entries. Its nested
 * attachment beans repeat the file name, key, md5 and order fields used by
 * SubmitRewardOrItemResultReq but add an int type, so they are distinct classes and cannot be
 * swapped with those. Like that request, olcLogAttachmentList borrows its element type from
 * RaiseFeedbackReqVo.
 */
package com.heytap.ocsp.client.network.domain.req;

import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;

import java.io.Serializable;
import java.util.List;

public class SupplementSubmitReq implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * bugId and appxlogInfo sit before the other fields but are read and written the same way,
     * through plain getters and setters.
     */
    private String bugId;
    /**
     * appxlogInfo holds BizAppLogInfoBean entries from the bean package; the list reference is
     * stored as passed.
     */
    private List<BizAppLogInfoBean> appxlogInfo;

    /**
     * businessType and type are primitive int and read as 0 until set; des and the other strings
     * stay null.
     */
    private int businessType;
    private String des;
    private String feedbackId;
    private String hlink;
    private List<ImgAttachmentListBean> imgAttachmentList;
    /**
     * logList uses LogListBean, the counterpart of logorzipList in SubmitRewardOrItemResultReq but
     * with an extra type field.
     */
    private List<LogListBean> logList;
    /**
     * olcDuration is a long defaulting to 0; no unit is fixed here.
     */
    private long olcDuration;
    /**
     * The element type is RaiseFeedbackReqVo.LogAttachmentListBean, so changes to that nested
     * class reach this request as well.
     */
    private List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList;
    private int type;
    private List<VideoListBean> videoList;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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

    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public String getBugId() {
        return bugId;
    }

    public void setBugId(String bugId) {
        this.bugId = bugId;
    }

    public List<BizAppLogInfoBean> getAppxlogInfo() {
        return appxlogInfo;
    }

    public void setAppxlogInfo(List<BizAppLogInfoBean> appxlogInfo) {
        this.appxlogInfo = appxlogInfo;
    }

    /**
     * One uploaded video: file name, key, md5 string, order and an int type, all unchecked.
     */
    public static class VideoListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        /**
         * key and md5 are plain strings; nothing here checks that md5 matches the file.
         */
        private String key;
        private String md5;
        private int order;
        /**
         * This type belongs to each attachment and is separate from the request-level type field;
         * both default to 0.
         */
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Image attachment entry with the same five fields as VideoListBean; order and type start at
     * 0.
     */
    public static class ImgAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        private int order;
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Log file entry used by logList, with the same five fields and the same zero defaults as the
     * other two beans.
     */
    public static class LogListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        private int order;
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
