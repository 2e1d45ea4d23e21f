/*
 * Holds a nested record: a bug block, a recapture block, two boolean flags with a message, and
 * four lists sharing one attachment type. Each private field is reached only through its own
 * getter and setter, and no method validates, copies, converts or derives anything. Setters store
 * the given reference and getters hand the same reference back. So a list or nested object read
 * from one instance and then changed is changed inside that instance too. Nothing gets a starting
 * value, so unset references read as null, ints as 0 and booleans as false.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.util.List;

/**
 * The top-level holder declares no Serializable interface and no toString override, so printing an
 * instance shows only the default class-name-and-hash form from Object.
 */
public class TrialFeedbackDetailResp {
    /**
     * attachment, img, logFileList and video all hold AttachmentBean elements, so the four lists
     * share one element shape and nothing here checks which list an element was placed in.
     */
    private List<AttachmentBean> attachment;
    /**
     * Reading through this while it was never set throws NullPointerException, so callers check it
     * for null before reaching its fields.
     */
    private CspBugInfoBean cspBugInfo;
    /**
     * A primitive flag defaulting to false, so a value that was never set cannot be told apart
     * from an explicit false; the same holds for retrialSign.
     */
    private boolean detailComplain;
    private List<AttachmentBean> img;
    private List<AttachmentBean> logFileList;
    /**
     * Like cspBugInfo, this nested record reads as null until setRecaptureInfo is called.
     */
    private RecaptureInfoBean recaptureInfo;
    private boolean retrialSign;
    /**
     * Stored independently of retrialSign, so nothing requires a message when the flag is true or
     * clears it when the flag is false.
     */
    private String retrialSignMsg;
    private List<AttachmentBean> video;


    /**
     * Element type for all four outer lists; it stores each value exactly as given and never
     * checks that md5 fits any file content or that url is well formed.
     */
    public static class AttachmentBean {

        /**
         * Nested header block, null until set; nothing here builds it from fileName or the other
         * fields.
         */
        private FileHeaderInfoBean fileHeaderInfo;
        private String fileName;
        private String md5;
        private String ocsKey;
        private String url;
        /**
         * Numeric type code with no allowed values defined here, so any int is kept, and a
         * never-set element also reads 0.
         */
        private int type;
        /**
         * bugPK
         */
        private int bugId;



        /**
         * Three unrelated free-form strings; each getter returns null until its matching setter is
         * called.
         */
        public static class FileHeaderInfoBean {
            private String additionalProp1;
            private String additionalProp2;
            private String additionalProp3;

            public String getAdditionalProp1() {
                return additionalProp1;
            }

            public String getAdditionalProp2() {
                return additionalProp2;
            }

            public String getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp1(String additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public void setAdditionalProp2(String additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public void setAdditionalProp3(String additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }
        }

        public FileHeaderInfoBean getFileHeaderInfo() {
            return fileHeaderInfo;
        }

        public String getFileName() {
            return fileName;
        }

        public String getMd5() {
            return md5;
        }

        public String getOcsKey() {
            return ocsKey;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        /**
         * This id is an int, while the ids in CspBugInfoBean are Strings, so matching an
         * attachment to a bug record needs a conversion on one side; an unset id reads 0.
         */
        public int getBugId() {
            return bugId;
        }

        public void setBugId(int bugId) {
            this.bugId = bugId;
        }

        public void setFileHeaderInfo(FileHeaderInfoBean fileHeaderInfo) {
            this.fileHeaderInfo = fileHeaderInfo;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setOcsKey(String ocsKey) {
            this.ocsKey = ocsKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setType(int type) {
            this.type = type;
        }


    }

    /**
     * Flat record of forty fields, thirty of them Strings, including every id and every time-like
     * value such as createdAt, auditTime and updatedAt; no parsing, formatting or ordering of
     * those values happens here.
     */
    public static class CspBugInfoBean {
        private String address;
        private String almOpinion;
        private String appIconUrl;
        private String auditLogInfo;
        /**
         * An int code with no constants or range check in this class; 0 is both the value of a
         * record that never had it set and a possible real code.
         */
        private int auditStatus;
        /**
         * Raw text, not a date; comparing two of these as Strings orders them by characters, which
         * matches time order only if the text format sorts that way.
         */
        private String auditTime;
        private String auditUid;
        private String brand;
        private String contactInfo;
        private String contactNum;
        private String createdAt;
        private String des;
        /**
         * Read through isEditSign, the JavaBeans form for boolean getters; it reads false when
         * unset.
         */
        private boolean editSign;
        private String errorTypeStr;
        private String feedbackId;
        private String fileName;
        private String guid;
        private String hlink;
        /**
         * Kept as a String like feedbackId, outId and guid, so null and an empty value stay
         * distinct and no numeric checks apply.
         */
        private String id;
        private String invalidReasonId;
        /**
         * An int, while priority below is a String; the class links neither to the other and
         * range-checks neither.
         */
        private int level;
        private String mobileType;
        private String opinion;
        private String osVersion;
        private String otaVersion;
        private String outId;
        private String priority;
        private String recoveryMethod;
        /**
         * A String, not a number, so any arithmetic or comparison on it needs the caller to parse
         * it first.
         */
        private String replicationRate;
        /**
         * The seven require fields are ints rather than booleans; any value is accepted, so
         * callers must agree on the codes themselves, and an unset one reads 0.
         */
        private int requireAudio;
        private int requireDesc;
        private int requireHlink;
        private int requireImg;
        private int requireLogkitid;
        private int requireLogorzip;
        private int requireVideo;
        private String taskName;
        /**
         * A String here, while AttachmentBean keeps an int type; the two are separate fields and
         * are never converted into each other.
         */
        private String type;
        private String updatedAt;
        private String vail;

        public String getAddress() {
            return address;
        }

        public String getAlmOpinion() {
            return almOpinion;
        }

        public String getAppIconUrl() {
            return appIconUrl;
        }

        public String getAuditLogInfo() {
            return auditLogInfo;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getAuditUid() {
            return auditUid;
        }

        public String getBrand() {
            return brand;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public String getContactNum() {
            return contactNum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDes() {
            return des;
        }

        public String getErrorTypeStr() {
            return errorTypeStr;
        }

        public String getFeedbackId() {
            return feedbackId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getGuid() {
            return guid;
        }

        public String getHlink() {
            return hlink;
        }

        public String getId() {
            return id;
        }

        public String getInvalidReasonId() {
            return invalidReasonId;
        }

        public int getLevel() {
            return level;
        }

        public String getMobileType() {
            return mobileType;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public String getOtaVersion() {
            return otaVersion;
        }

        public String getOutId() {
            return outId;
        }

        public String getPriority() {
            return priority;
        }

        public String getRecoveryMethod() {
            return recoveryMethod;
        }

        public String getReplicationRate() {
            return replicationRate;
        }

        public int getRequireAudio() {
            return requireAudio;
        }

        public int getRequireDesc() {
            return requireDesc;
        }

        public int getRequireHlink() {
            return requireHlink;
        }

        public int getRequireImg() {
            return requireImg;
        }

        public int getRequireLogkitid() {
            return requireLogkitid;
        }

        public int getRequireLogorzip() {
            return requireLogorzip;
        }

        public int getRequireVideo() {
            return requireVideo;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getType() {
            return type;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getVail() {
            return vail;
        }

        public boolean isEditSign() {
            return editSign;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAlmOpinion(String almOpinion) {
            this.almOpinion = almOpinion;
        }

        public void setAppIconUrl(String appIconUrl) {
            this.appIconUrl = appIconUrl;
        }

        public void setAuditLogInfo(String auditLogInfo) {
            this.auditLogInfo = auditLogInfo;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setAuditUid(String auditUid) {
            this.auditUid = auditUid;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setEditSign(boolean editSign) {
            this.editSign = editSign;
        }

        public void setErrorTypeStr(String errorTypeStr) {
            this.errorTypeStr = errorTypeStr;
        }

        public void setFeedbackId(String feedbackId) {
            this.feedbackId = feedbackId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setHlink(String hlink) {
            this.hlink = hlink;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvalidReasonId(String invalidReasonId) {
            this.invalidReasonId = invalidReasonId;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMobileType(String mobileType) {
            this.mobileType = mobileType;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public void setOtaVersion(String otaVersion) {
            this.otaVersion = otaVersion;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setRecoveryMethod(String recoveryMethod) {
            this.recoveryMethod = recoveryMethod;
        }

        public void setReplicationRate(String replicationRate) {
            this.replicationRate = replicationRate;
        }

        public void setRequireAudio(int requireAudio) {
            this.requireAudio = requireAudio;
        }

        public void setRequireDesc(int requireDesc) {
            this.requireDesc = requireDesc;
        }

        public void setRequireHlink(int requireHlink) {
            this.requireHlink = requireHlink;
        }

        public void setRequireImg(int requireImg) {
            this.requireImg = requireImg;
        }

        public void setRequireLogkitid(int requireLogkitid) {
            this.requireLogkitid = requireLogkitid;
        }

        public void setRequireLogorzip(int requireLogorzip) {
            this.requireLogorzip = requireLogorzip;
        }

        public void setRequireVideo(int requireVideo) {
            this.requireVideo = requireVideo;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVail(String vail) {
            this.vail = vail;
        }
    }

    /**
     * Ties one starting feedback id to a list of further feedback ids, with a status and a tip
     * text; nothing here checks that the list omits the starting id or is free of duplicates.
     */
    public static class RecaptureInfoBean {
        private String initFeedbackId;
        /**
         * Its getter returns the stored list itself, so it is null when unset and edits made
         * through it change this record.
         */
        private List<String> recaptureFeedbackIds;
        /**
         * A boxed Integer, so it stays null when never set, unlike the int codes elsewhere in this
         * file; unboxing it into an int while null throws NullPointerException.
         */
        private Integer recaptureStatus;
        private String tips;

        public String getInitFeedbackId() {
            return initFeedbackId;
        }

        public List<String> getRecaptureFeedbackIds() {
            return recaptureFeedbackIds;
        }

        public Integer getRecaptureStatus() {
            return recaptureStatus;
        }

        public String getTips() {
            return tips;
        }

        public void setInitFeedbackId(String initFeedbackId) {
            this.initFeedbackId = initFeedbackId;
        }

        public void setRecaptureFeedbackIds(List<String> recaptureFeedbackIds) {
            this.recaptureFeedbackIds = recaptureFeedbackIds;
        }

        public void setRecaptureStatus(Integer recaptureStatus) {
            this.recaptureStatus = recaptureStatus;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Returns the field as stored with no empty-list fallback, unlike the getters in
     * UserAccountRoleResp, so a for-each over it throws NullPointerException when the list was
     * never set.
     */
    public List<AttachmentBean> getAttachment() {
        return attachment;
    }

    public CspBugInfoBean getCspBugInfo() {
        return cspBugInfo;
    }

    public List<AttachmentBean> getImg() {
        return img;
    }

    public List<AttachmentBean> getLogFileList() {
        return logFileList;
    }

    public RecaptureInfoBean getRecaptureInfo() {
        return recaptureInfo;
    }

    public String getRetrialSignMsg() {
        return retrialSignMsg;
    }

    public List<AttachmentBean> getVideo() {
        return video;
    }

    public boolean isDetailComplain() {
        return detailComplain;
    }

    public boolean isRetrialSign() {
        return retrialSign;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show through getAttachment; the other list setters behave the same way.
     */
    public void setAttachment(List<AttachmentBean> attachment) {
        this.attachment = attachment;
    }

    public void setCspBugInfo(CspBugInfoBean cspBugInfo) {
        this.cspBugInfo = cspBugInfo;
    }

    public void setDetailComplain(boolean detailComplain) {
        this.detailComplain = detailComplain;
    }

    public void setImg(List<AttachmentBean> img) {
        this.img = img;
    }

    public void setLogFileList(List<AttachmentBean> logFileList) {
        this.logFileList = logFileList;
    }

    public void setRecaptureInfo(RecaptureInfoBean recaptureInfo) {
        this.recaptureInfo = recaptureInfo;
    }

    public void setRetrialSign(boolean retrialSign) {
        this.retrialSign = retrialSign;
    }

    public void setRetrialSignMsg(String retrialSignMsg) {
        this.retrialSignMsg = retrialSignMsg;
    }

    public void setVideo(List<AttachmentBean> video) {
        this.video = video;
    }
}
