package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class RaiseFeedbackReqVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String contact;
    private String feedbackTemplate;
    private List<ImgAttachmentListBean> imgAttachmentList;
    private List<String> imgKeyList;
    private List<LogAttachmentListBean> logAttachmentList;
    private String logKey;
    private List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList;
    private List<ScreencapAttachmentListBean> screencapAttachmentList;
    private List<String> screencapKeyList;
    private int type;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getFeedbackTemplate() {
        return feedbackTemplate;
    }

    public void setFeedbackTemplate(String feedbackTemplate) {
        this.feedbackTemplate = feedbackTemplate;
    }

    public List<ImgAttachmentListBean> getImgAttachmentList() {
        return imgAttachmentList;
    }

    public void setImgAttachmentList(List<ImgAttachmentListBean> imgAttachmentList) {
        this.imgAttachmentList = imgAttachmentList;
    }

    public List<String> getImgKeyList() {
        return imgKeyList;
    }

    public void setImgKeyList(List<String> imgKeyList) {
        this.imgKeyList = imgKeyList;
    }

    public List<LogAttachmentListBean> getLogAttachmentList() {
        return logAttachmentList;
    }

    public void setLogAttachmentList(List<LogAttachmentListBean> logAttachmentList) {
        this.logAttachmentList = logAttachmentList;
    }

    public String getLogKey() {
        return logKey;
    }

    public void setLogKey(String logKey) {
        this.logKey = logKey;
    }

    public List<RaiseFeedbackReqVo.LogAttachmentListBean> getOlcLogAttachmentList() {
        return olcLogAttachmentList;
    }

    public void setOlcLogAttachmentList(List<RaiseFeedbackReqVo.LogAttachmentListBean> olcLogAttachmentList) {
        this.olcLogAttachmentList = olcLogAttachmentList;
    }

    public List<ScreencapAttachmentListBean> getScreencapAttachmentList() {
        return screencapAttachmentList;
    }

    public void setScreencapAttachmentList(List<ScreencapAttachmentListBean> screencapAttachmentList) {
        this.screencapAttachmentList = screencapAttachmentList;
    }

    public List<String> getScreencapKeyList() {
        return screencapKeyList;
    }

    public void setScreencapKeyList(List<String> screencapKeyList) {
        this.screencapKeyList = screencapKeyList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class LogAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private int channel;
        private String fileName;
        private String key;
        private String md5;
        private int order;
        private int type;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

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

    public static class ScreencapAttachmentListBean implements Serializable {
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
