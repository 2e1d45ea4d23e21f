/*
 * Describes one submitted task answer together with its audit state. Four attachment lists (audio,
 * images, log-or-zip, video) share the nested AttachmentBean type. The require* ints sit beside
 * the matching content fields: desc, hlink, logkitid and those lists. Every accessor is a direct
 * field read or write, so this class enforces no rule tying a require flag to whether its content
 * is present.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TaskAnswerDetailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The four AttachmentBean lists are null until set, which differs from an empty list, so a
     * loop over any of them needs a null check first.
     */
    private List<TaskAnswerDetailResp.AttachmentBean> audioList;
    private String auditDesc;
    /**
     * auditResult and auditStatus are independent fields, and false is also the default when
     * auditResult was never set, so on its own it does not show that an audit took place.
     */
    private boolean auditResult;
    private int auditStatus;
    private String blockReason;
    private String createTime;
    private String desc;
    private boolean editSign;
    /**
     * An int with no range check here; an unset value reads 0.
     */
    private int executeResult;
    private String hlink;
    private String icon;
    private List<TaskAnswerDetailResp.AttachmentBean> imgList;
    private String logkitid;
    private List<TaskAnswerDetailResp.AttachmentBean> logorzipList;
    private String outId;
    /**
     * The require* fields are ints, not booleans, so they can hold more than two states; this
     * class places no range on them, and an unset one reads 0.
     */
    private int requireAudio;
    private int requireDesc;
    private int requireHlink;
    private int requireImg;
    private int requireLogkitid;
    private int requireLogorzip;
    private int requireVideo;
    private String taskName;
    private String updateTime;
    private List<TaskAnswerDetailResp.AttachmentBean> videoList;

    /**
     * Hands out the field's own list; no copy is made, so adding to the result changes this
     * response in place.
     */
    public List<TaskAnswerDetailResp.AttachmentBean> getAudioList() {
        return audioList;
    }

    /**
     * Stores the given list as is, null included, so later changes the caller makes through its
     * own reference show up here too.
     */
    public void setAudioList(List<TaskAnswerDetailResp.AttachmentBean> audioList) {
        this.audioList = audioList;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public boolean isAuditResult() {
        return auditResult;
    }

    public void setAuditResult(boolean auditResult) {
        this.auditResult = auditResult;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isEditSign() {
        return editSign;
    }

    public void setEditSign(boolean editSign) {
        this.editSign = editSign;
    }

    public int getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    public String getHlink() {
        return hlink;
    }

    public void setHlink(String hlink) {
        this.hlink = hlink;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<TaskAnswerDetailResp.AttachmentBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<TaskAnswerDetailResp.AttachmentBean> imgList) {
        this.imgList = imgList;
    }

    public String getLogkitid() {
        return logkitid;
    }

    public void setLogkitid(String logkitid) {
        this.logkitid = logkitid;
    }

    public List<TaskAnswerDetailResp.AttachmentBean> getLogorzipList() {
        return logorzipList;
    }

    public void setLogorzipList(List<TaskAnswerDetailResp.AttachmentBean> logorzipList) {
        this.logorzipList = logorzipList;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public int getRequireAudio() {
        return requireAudio;
    }

    public void setRequireAudio(int requireAudio) {
        this.requireAudio = requireAudio;
    }

    public int getRequireDesc() {
        return requireDesc;
    }

    public void setRequireDesc(int requireDesc) {
        this.requireDesc = requireDesc;
    }

    public int getRequireHlink() {
        return requireHlink;
    }

    public void setRequireHlink(int requireHlink) {
        this.requireHlink = requireHlink;
    }

    public int getRequireImg() {
        return requireImg;
    }

    public void setRequireImg(int requireImg) {
        this.requireImg = requireImg;
    }

    public int getRequireLogkitid() {
        return requireLogkitid;
    }

    public void setRequireLogkitid(int requireLogkitid) {
        this.requireLogkitid = requireLogkitid;
    }

    public int getRequireLogorzip() {
        return requireLogorzip;
    }

    public void setRequireLogorzip(int requireLogorzip) {
        this.requireLogorzip = requireLogorzip;
    }

    public int getRequireVideo() {
        return requireVideo;
    }

    public void setRequireVideo(int requireVideo) {
        this.requireVideo = requireVideo;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<TaskAnswerDetailResp.AttachmentBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<TaskAnswerDetailResp.AttachmentBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * One uploaded file, described by four Strings that are neither required nor checked. It is
     * Serializable because the outer class's lists hold it; serializing the outer object with a
     * non-serializable element would throw NotSerializableException.
     */
    public static class AttachmentBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
        /**
         * Kept only as a String: nothing here hashes or compares it, so checking a downloaded file
         * against it is the caller's job.
         */
        private String md5;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
