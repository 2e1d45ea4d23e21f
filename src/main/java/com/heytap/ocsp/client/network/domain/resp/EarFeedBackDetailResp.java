/*
 * Serializable detail of a feedback item with ear device fields. cspBugInfo holds the record's
 * values, and three AttachmentBean lists carry general attachments, images and videos.
 * CspBugInfoBean keeps the ear mac, model and version next to the mobile type, audit status,
 * times, contact info and descriptive text, all as plain values. Every accessor stores or returns
 * references directly, so lists are shared with callers and are null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class EarFeedBackDetailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * attachment, img and video all use AttachmentBean, so the kind of file is known only from
     * which list it sits in.
     */
    private List<EarFeedBackDetailResp.AttachmentBean> attachment;
    /**
     * Null until set, so reading any bug detail through getCspBugInfo() needs a null check first.
     */
    private EarFeedBackDetailResp.CspBugInfoBean cspBugInfo;
    private List<EarFeedBackDetailResp.AttachmentBean> img;
    private List<EarFeedBackDetailResp.AttachmentBean> video;

    public List<EarFeedBackDetailResp.AttachmentBean> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<EarFeedBackDetailResp.AttachmentBean> attachment) {
        this.attachment = attachment;
    }

    public EarFeedBackDetailResp.CspBugInfoBean getCspBugInfo() {
        return cspBugInfo;
    }

    public void setCspBugInfo(EarFeedBackDetailResp.CspBugInfoBean cspBugInfo) {
        this.cspBugInfo = cspBugInfo;
    }

    public List<EarFeedBackDetailResp.AttachmentBean> getImg() {
        return img;
    }

    public void setImg(List<EarFeedBackDetailResp.AttachmentBean> img) {
        this.img = img;
    }

    public List<EarFeedBackDetailResp.AttachmentBean> getVideo() {
        return video;
    }

    public void setVideo(List<EarFeedBackDetailResp.AttachmentBean> video) {
        this.video = video;
    }

    /**
     * Flat record of one feedback entry with no nested objects; every value is stored exactly as
     * set.
     */
    public static class CspBugInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * auditStatus and type are raw ints with no mapping here; when unset they read 0.
         */
        private int auditStatus;
        /**
         * contactInfo is free text held as given; no formatting or masking happens in this class.
         */
        private String contactInfo;
        private String createdAt;
        private String detailDes;
        /**
         * earMac, earModel and earVersion are separate strings, and nothing here checks the format
         * of the mac text.
         */
        private String earMac;
        private String earModel;
        private String earVersion;
        /**
         * editSign defaults to false when absent.
         */
        private boolean editSign;
        /**
         * feedbackId is text while id is a long, so the two identifiers are kept independently and
         * neither is derived from the other.
         */
        private String feedbackId;
        /**
         * hlink is stored as plain text and is not parsed or checked as a link.
         */
        private String hlink;
        private long id;
        private String mobileType;
        private String opinion;
        /**
         * createdAt and recentTime are both text, so comparing them needs parsing first.
         */
        private String recentTime;
        /**
         * replicationRate is a String, not a number, so it must be parsed before any calculation.
         */
        private String replicationRate;
        private String taskName;
        private int type;

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDetailDes() {
            return detailDes;
        }

        public void setDetailDes(String detailDes) {
            this.detailDes = detailDes;
        }

        public String getEarMac() {
            return earMac;
        }

        public void setEarMac(String earMac) {
            this.earMac = earMac;
        }

        public String getEarModel() {
            return earModel;
        }

        public void setEarModel(String earModel) {
            this.earModel = earModel;
        }

        public String getEarVersion() {
            return earVersion;
        }

        public void setEarVersion(String earVersion) {
            this.earVersion = earVersion;
        }

        public boolean isEditSign() {
            return editSign;
        }

        public void setEditSign(boolean editSign) {
            this.editSign = editSign;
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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getMobileType() {
            return mobileType;
        }

        public void setMobileType(String mobileType) {
            this.mobileType = mobileType;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public String getRecentTime() {
            return recentTime;
        }

        public void setRecentTime(String recentTime) {
            this.recentTime = recentTime;
        }

        public String getReplicationRate() {
            return replicationRate;
        }

        public void setReplicationRate(String replicationRate) {
            this.replicationRate = replicationRate;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Minimal attachment shape with only a file name and url, unlike
     * DetailLiteResp.AttachmentListBean, which also carries key and md5.
     */
    public static class AttachmentBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String url;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
