/*
 * Request body for a submission tied to a task id and a bug id. It holds contact and description
 * text, the earMac, earModel, earTime and earVersion strings, the mobile type, a replication rate,
 * a type code and three attachment lists for images, logs and videos. All three lists use
 * AttachmentListBean, which names each file by file name, key, md5, order and type. The bean only
 * stores values; it fills no list and checks no field.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class EarSubmitReq implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Both ids are strings that stay null unless set. Their accessors sit at the end of the class.
     */
    private String taskId;
    private String bugId;

    private String contact;
    private String des;
    private String earMac;
    private String earModel;
    private String earTime;
    private String earVersion;
    /**
     * All three attachment lists start null, not empty, so a list must be set before entries can
     * be added to it.
     */
    private List<AttachmentListBean> imgAttachmentList;
    private List<AttachmentListBean> logList;
    private String mobileType;
    /**
     * Integer rather than int, so it stays null when unset, and no rate can be told apart from a
     * rate of 0.
     */
    private Integer replicationRate;
    /**
     * A plain int, so an unset type reads as 0.
     */
    private int type;
    private List<AttachmentListBean> videoList;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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

    public String getEarTime() {
        return earTime;
    }

    public void setEarTime(String earTime) {
        this.earTime = earTime;
    }

    public String getEarVersion() {
        return earVersion;
    }

    public void setEarVersion(String earVersion) {
        this.earVersion = earVersion;
    }

    public List<AttachmentListBean> getImgAttachmentList() {
        return imgAttachmentList;
    }

    public void setImgAttachmentList(List<AttachmentListBean> imgAttachmentList) {
        this.imgAttachmentList = imgAttachmentList;
    }

    public List<AttachmentListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<AttachmentListBean> logList) {
        this.logList = logList;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public Integer getReplicationRate() {
        return replicationRate;
    }

    public void setReplicationRate(Integer replicationRate) {
        this.replicationRate = replicationRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AttachmentListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<AttachmentListBean> videoList) {
        this.videoList = videoList;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getBugId() {
        return bugId;
    }

    public void setBugId(String bugId) {
        this.bugId = bugId;
    }

    /**
     * Static nested type shared by imgAttachmentList, logList and videoList. Each entry's own type
     * is separate from the outer type field.
     */
    public static class AttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        private String md5;
        /**
         * Defaults to 0, so entries that never get setOrder all carry 0.
         */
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
