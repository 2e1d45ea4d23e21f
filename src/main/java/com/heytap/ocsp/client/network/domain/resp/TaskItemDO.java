/*
 * Holds one task item as plain serializable data: text fields, an execution status, a set of int
 * require flags, and a nested AnswerDetailBean carrying the answer recorded for the item. Every
 * member is a private field with a getter and setter that only read or assign it, so no call order
 * is needed and nothing is checked or derived. A field that is never set keeps its Java default:
 * null for strings, the answer and the lists, 0 for ints, and false for booleans.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class TaskItemDO implements Serializable {
    /**
     * Java serialization compares only this fixed number to decide whether stored data matches the
     * class. Adding or removing fields therefore does not by itself cause an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The setter stores the reference without copying it, so changes made through getAnswerDetail
     * affect this item. The field stays null until it is set.
     */
    private TaskItemDO.AnswerDetailBean answerDetail;
    private String description;
    private boolean editSign;
    /**
     * This is a plain int with no range check. The class gives no meaning to particular values and
     * accepts any int the setter receives.
     */
    private int executeStatus;
    private String id;
    private String name;
    /**
     * Points are kept as text rather than a number, so a caller must parse them before doing any
     * arithmetic, and the value may be null.
     */
    private String points;
    private String preCondition;
    /**
     * The seven require fields are ints, not booleans, and each is stored exactly as given.
     * Nothing here limits them to 0 or 1, or ties them to required or to the matching lists in
     * answerDetail.
     */
    private int requireAudio;
    private int requireDesc;
    private int requireHlink;
    private int requireImg;
    private int requireLogkitid;
    private int requireLogorzip;
    private int requireVideo;
    /**
     * This flag is separate from the require fields above; setting one never changes another.
     */
    private boolean required;

    public TaskItemDO.AnswerDetailBean getAnswerDetail() {
        return answerDetail;
    }

    public void setAnswerDetail(TaskItemDO.AnswerDetailBean answerDetail) {
        this.answerDetail = answerDetail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEditSign() {
        return editSign;
    }

    public void setEditSign(boolean editSign) {
        this.editSign = editSign;
    }

    public int getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(int executeStatus) {
        this.executeStatus = executeStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPreCondition() {
        return preCondition;
    }

    public void setPreCondition(String preCondition) {
        this.preCondition = preCondition;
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

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * The class is static nested, so it can be built and serialized without a TaskItemDO. It pairs
     * scalar answer fields with three lists of TaskAnswerDetailResp.AttachmentBean.
     */
    public static class AnswerDetailBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String blockReason;
        private String desc;
        private int executeResult;
        private String hlink;
        private String id;
        /**
         * The three lists are kept by reference and may be null or empty. Each getter returns the
         * same list object, so adding to it changes this bean.
         */
        private List<TaskAnswerDetailResp.AttachmentBean> imgList;
        private String logkitid;
        private List<TaskAnswerDetailResp.AttachmentBean> logorzipList;
        private List<TaskAnswerDetailResp.AttachmentBean> videoList;

        public String getBlockReason() {
            return blockReason;
        }

        public void setBlockReason(String blockReason) {
            this.blockReason = blockReason;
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

        public String getHlink() {
            return hlink;
        }

        public void setHlink(String hlink) {
            this.hlink = hlink;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public List<TaskAnswerDetailResp.AttachmentBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<TaskAnswerDetailResp.AttachmentBean> videoList) {
            this.videoList = videoList;
        }
    }
}
