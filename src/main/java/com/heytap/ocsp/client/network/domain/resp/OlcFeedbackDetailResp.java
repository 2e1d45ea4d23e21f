/*
 * Holds the detail record of a single feedback item as a mutable, serializable bean, with no logic
 * beyond getters, setters and two toString methods. The Gson SerializedName annotations on the
 * innermost class show that the fields are bound from JSON by Gson, which matches JSON keys to
 * field names. Attachments are nested three levels deep: the top object holds an AttachListBean,
 * which holds four lists of FileBean, and each FileBean may hold a FileHeaderInfoBean of storage
 * header values. RecaptureInfoBean sits beside them and carries a status, tips text and related
 * feedback ids. Any nested object or list can be null when the source omits it, so callers must
 * check each level before going deeper.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OlcFeedbackDetailResp implements Serializable {
    /**
     * The fixed serialVersionUID keeps streams written by Java serialization readable after
     * compatible field changes. Changing the number makes earlier serialized instances fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 5938236102226612427L;

    private String appIconUrl;
    private String taskName;
    /**
     * id is a primitive int, so a missing value reads as 0. feedbackId and outId are Strings and
     * stay null when absent, so the two kinds of identifier need different "not set" checks.
     */
    private int id;
    private String outId;
    private String feedbackId;
    /**
     * Every primitive boolean in this class defaults to false when the JSON omits it. An absent
     * flag therefore cannot be told apart from an explicit false.
     */
    private boolean editSign;
    private String simInfo;
    private String location;
    /**
     * locLat and locLng are kept as Strings, so any numeric use needs parsing by the caller, and
     * that code must handle null or non-numeric text.
     */
    private String locLat;
    private String locLng;
    private String tabStr;
    private String userSameSign;
    private String auditSameSign;
    /**
     * errorTimeType is an int defaulting to 0, while errorTime is a separate String. Nothing in
     * this class ties the two values together.
     */
    private int errorTimeType;
    private String errorTime;
    private String replicationRate;
    private String type;
    private String errorAppName;
    private String desc;
    private String createdAt;
    private String updatedAt;
    private String errorTypeStr;
    private String opinion;
    private String auditLogInfo;
    /**
     * Despite its name, this field holds a wrapper object rather than a list. The actual lists
     * live inside AttachListBean, so null checks are needed both here and on each inner list.
     */
    private AttachListBean attachList;
    private String applicationInfo;
    private boolean detailComplain;

    private boolean retrialSign;

    private String retrialSignMsg;

    /**
     * recaptureInfo stays null unless the response carries it or setRecaptureInfo is called.
     */
    private RecaptureInfoBean recaptureInfo;

    private String connectLogId;


    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getId() {
        return id;
    }

    public String getOutId() {
        return outId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public boolean isEditSign() {
        return editSign;
    }

    public String getSimInfo() {
        return simInfo;
    }

    public String getLocation() {
        return location;
    }

    public String getLocLat() {
        return locLat;
    }

    public String getLocLng() {
        return locLng;
    }

    public String getTabStr() {
        return tabStr;
    }

    public String getUserSameSign() {
        return userSameSign;
    }

    public String getAuditSameSign() {
        return auditSameSign;
    }

    public int getErrorTimeType() {
        return errorTimeType;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public String getReplicationRate() {
        return replicationRate;
    }

    public String getType() {
        return type;
    }

    public String getErrorAppName() {
        return errorAppName;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getErrorTypeStr() {
        return errorTypeStr;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getAuditLogInfo() {
        return auditLogInfo;
    }

    /**
     * Returns the stored wrapper itself rather than a copy. Changes made to its lists are seen
     * through this object and show up in toString.
     */
    public AttachListBean getAttachList() {
        return attachList;
    }

    public String getApplicationInfo() {
        return applicationInfo;
    }

    public boolean isDetailComplain() {
        return detailComplain;
    }

    public boolean isRetrialSign() {
        return retrialSign;
    }

    public String getRetrialSignMsg() {
        return retrialSignMsg;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setEditSign(boolean editSign) {
        this.editSign = editSign;
    }

    public void setSimInfo(String simInfo) {
        this.simInfo = simInfo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocLat(String locLat) {
        this.locLat = locLat;
    }

    public void setLocLng(String locLng) {
        this.locLng = locLng;
    }

    public void setTabStr(String tabStr) {
        this.tabStr = tabStr;
    }

    public void setUserSameSign(String userSameSign) {
        this.userSameSign = userSameSign;
    }

    public void setAuditSameSign(String auditSameSign) {
        this.auditSameSign = auditSameSign;
    }

    public void setErrorTimeType(int errorTimeType) {
        this.errorTimeType = errorTimeType;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public void setReplicationRate(String replicationRate) {
        this.replicationRate = replicationRate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setErrorAppName(String errorAppName) {
        this.errorAppName = errorAppName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setErrorTypeStr(String errorTypeStr) {
        this.errorTypeStr = errorTypeStr;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setAuditLogInfo(String auditLogInfo) {
        this.auditLogInfo = auditLogInfo;
    }

    /**
     * The argument is stored by reference. A later change to the passed bean changes this response
     * too, and passing null removes all attachment data.
     */
    public void setAttachList(AttachListBean attachList) {
        this.attachList = attachList;
    }

    public void setApplicationInfo(String applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setDetailComplain(boolean detailComplain) {
        this.detailComplain = detailComplain;
    }

    public void setRetrialSign(boolean retrialSign) {
        this.retrialSign = retrialSign;
    }

    public void setRetrialSignMsg(String retrialSignMsg) {
        this.retrialSignMsg = retrialSignMsg;
    }

    public RecaptureInfoBean getRecaptureInfo() {
        return recaptureInfo;
    }

    public void setRecaptureInfo(RecaptureInfoBean recaptureInfo) {
        this.recaptureInfo = recaptureInfo;
    }

    public String getConnectLogId() {
        return connectLogId;
    }

    public void setConnectLogId(String connectLogId) {
        this.connectLogId = connectLogId;
    }

    /**
     * recaptureStatus is a boxed Integer, unlike the primitive ints elsewhere, so it can be null.
     * Unboxing it into an int without a null check throws NullPointerException.
     */
    public static class RecaptureInfoBean implements Serializable {
        private Integer recaptureStatus;
        private String tips;
        /**
         * The setter stores this list by reference and the getter returns that same instance.
         * Edits made through either side are therefore shared.
         */
        private List<String> recaptureFeedbackIds;

        private String initFeedbackId;

        public Integer getRecaptureStatus() {
            return recaptureStatus;
        }

        public String getTips() {
            return tips;
        }

        public void setRecaptureStatus(Integer recaptureStatus) {
            this.recaptureStatus = recaptureStatus;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<String> getRecaptureFeedbackIds() {
            return recaptureFeedbackIds;
        }

        public void setRecaptureFeedbackIds(List<String> recaptureFeedbackIds) {
            this.recaptureFeedbackIds = recaptureFeedbackIds;
        }

        public String getInitFeedbackId() {
            return initFeedbackId;
        }

        public void setInitFeedbackId(String initFeedbackId) {
            this.initFeedbackId = initFeedbackId;
        }


    }


    /**
     * Groups the attachments of one feedback into four independent FileBean lists. Any of them may
     * be null or empty without affecting the others.
     */
    public static class AttachListBean implements Serializable {
        private static final long serialVersionUID = -8183345703968299083L;
        /**
         * This inner list shares its name with the outer field. On the outer class getAttachList
         * returns the wrapper, while here it returns the list, so chained calls read
         * getAttachList().getAttachList().
         */
        private List<FileBean> attachList;
        private List<FileBean> logfile;
        private List<FileBean> imgList;
        private List<FileBean> videoList;

        public List<FileBean> getAttachList() {
            return attachList;
        }

        public List<FileBean> getLogfile() {
            return logfile;
        }

        public List<FileBean> getImgList() {
            return imgList;
        }

        public List<FileBean> getVideoList() {
            return videoList;
        }

        public void setAttachList(List<FileBean> attachList) {
            this.attachList = attachList;
        }

        public void setLogfile(List<FileBean> logfile) {
            this.logfile = logfile;
        }

        public void setImgList(List<FileBean> imgList) {
            this.imgList = imgList;
        }

        public void setVideoList(List<FileBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * Describes one attached file: its storage key, optional header data, link, name, size,
         * numeric type, checksum string and duration.
         */
        public static class FileBean implements Serializable {
            private static final long serialVersionUID = 1995274111391752225L;
            private String ocsKey;
            private FileHeaderInfoBean fileHeaderInfo;
            private String url;
            /**
             * bugId, fileSize, type and duration are primitives that default to 0 when absent. A
             * zero size or duration can therefore mean either "empty" or "not provided".
             */
            private int bugId;
            private String fileName;
            private long fileSize;
            private int type;
            private String md5;
            private long duration;

            public String getOcsKey() {
                return ocsKey;
            }

            public FileHeaderInfoBean getFileHeaderInfo() {
                return fileHeaderInfo;
            }

            public String getUrl() {
                return url;
            }

            public int getBugId() {
                return bugId;
            }

            public String getFileName() {
                return fileName;
            }

            public long getFileSize() {
                return fileSize;
            }

            public int getType() {
                return type;
            }

            public String getMd5() {
                return md5;
            }

            public void setOcsKey(String ocsKey) {
                this.ocsKey = ocsKey;
            }

            public void setFileHeaderInfo(FileHeaderInfoBean fileHeaderInfo) {
                this.fileHeaderInfo = fileHeaderInfo;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setBugId(int bugId) {
                this.bugId = bugId;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileSize(long fileSize) {
                this.fileSize = fileSize;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            /**
             * Holds storage header values for one file. Every value is a String, and all of them
             * are null unless the JSON supplies the matching key.
             */
            public static class FileHeaderInfoBean implements Serializable {
                private static final long serialVersionUID = 2090003317963927009L;
                /**
                 * Hyphens are not allowed in Java identifiers, so SerializedName binds each field
                 * to its hyphenated JSON key. Gson reads and writes the annotated string instead
                 * of the field name. Renaming a field is harmless, but editing an annotation
                 * string breaks the match with the payload.
                 */
                @SerializedName("ocloud-ostorage-vip-signature")
                private String ocloudostoragevipsignature;
                @SerializedName("ocloud-storage-vip-key")
                private String ocloudstoragevipkey;
                @SerializedName("ocloud-storage-vip-token")
                private String ocloudstorageviptoken;
                @SerializedName("ocloud-storage-vip-sdkVersion")
                private String ocloudstoragevipsdkVersion;
                @SerializedName("ocloud-storage-vip-fileId")
                private String ocloudstoragevipfileId;
                @SerializedName("ocloud-storage-vip-appId")
                private String ocloudstoragevipappId;
                @SerializedName("ocloud-storage-vip-timestamp")
                private String ocloudstorageviptimestamp;

                public String getOcloudostoragevipsignature() {
                    return ocloudostoragevipsignature;
                }

                public String getOcloudstoragevipkey() {
                    return ocloudstoragevipkey;
                }

                public String getOcloudstorageviptoken() {
                    return ocloudstorageviptoken;
                }

                public String getOcloudstoragevipsdkVersion() {
                    return ocloudstoragevipsdkVersion;
                }

                public String getOcloudstoragevipfileId() {
                    return ocloudstoragevipfileId;
                }

                public String getOcloudstoragevipappId() {
                    return ocloudstoragevipappId;
                }

                public String getOcloudstorageviptimestamp() {
                    return ocloudstorageviptimestamp;
                }

                public void setOcloudostoragevipsignature(String ocloudostoragevipsignature) {
                    this.ocloudostoragevipsignature = ocloudostoragevipsignature;
                }

                public void setOcloudstoragevipkey(String ocloudstoragevipkey) {
                    this.ocloudstoragevipkey = ocloudstoragevipkey;
                }

                public void setOcloudstorageviptoken(String ocloudstorageviptoken) {
                    this.ocloudstorageviptoken = ocloudstorageviptoken;
                }

                public void setOcloudstoragevipsdkVersion(String ocloudstoragevipsdkVersion) {
                    this.ocloudstoragevipsdkVersion = ocloudstoragevipsdkVersion;
                }

                public void setOcloudstoragevipfileId(String ocloudstoragevipfileId) {
                    this.ocloudstoragevipfileId = ocloudstoragevipfileId;
                }

                public void setOcloudstoragevipappId(String ocloudstoragevipappId) {
                    this.ocloudstoragevipappId = ocloudstoragevipappId;
                }

                public void setOcloudstorageviptimestamp(String ocloudstorageviptimestamp) {
                    this.ocloudstorageviptimestamp = ocloudstorageviptimestamp;
                }

                /**
                 * Builds the text from all seven header fields in declaration order, printing null
                 * as "null".
                 */
                @Override
                public String toString() {
                    return "FileHeaderInfoBean{" +
                            "ocloudostoragevipsignature='" + ocloudostoragevipsignature + '\'' +
                            ", ocloudstoragevipkey='" + ocloudstoragevipkey + '\'' +
                            ", ocloudstorageviptoken='" + ocloudstorageviptoken + '\'' +
                            ", ocloudstoragevipsdkVersion='" + ocloudstoragevipsdkVersion + '\'' +
                            ", ocloudstoragevipfileId='" + ocloudstoragevipfileId + '\'' +
                            ", ocloudstoragevipappId='" + ocloudstoragevipappId + '\'' +
                            ", ocloudstorageviptimestamp='" + ocloudstorageviptimestamp + '\'' +
                            '}';
                }
            }

        }

    }

    /**
     * Concatenates scalar fields in declaration order. attachList is appended through its own
     * toString, and since AttachListBean does not override it, that part prints as class name and
     * hash code.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes while id, editSign and errorTimeType are
        // printed bare. A null String therefore prints as 'null' inside quotes.
        return "OlcFeedbackDetailResp{" +
                "appIconUrl='" + appIconUrl + '\'' +
                ", taskName='" + taskName + '\'' +
                ", id=" + id +
                ", outId='" + outId + '\'' +
                ", feedbackId='" + feedbackId + '\'' +
                ", editSign=" + editSign +
                ", simInfo='" + simInfo + '\'' +
                ", location='" + location + '\'' +
                ", locLat='" + locLat + '\'' +
                ", locLng='" + locLng + '\'' +
                ", tabStr='" + tabStr + '\'' +
                ", userSameSign='" + userSameSign + '\'' +
                ", auditSameSign='" + auditSameSign + '\'' +
                ", errorTimeType=" + errorTimeType +
                ", errorTime='" + errorTime + '\'' +
                ", replicationRate='" + replicationRate + '\'' +
                ", type='" + type + '\'' +
                ", errorAppName='" + errorAppName + '\'' +
                ", desc='" + desc + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", errorTypeStr='" + errorTypeStr + '\'' +
                ", opinion='" + opinion + '\'' +
                ", auditLogInfo='" + auditLogInfo + '\'' +
                ", attachList=" + attachList +
                ", applicationInfo='" + applicationInfo + '\'' +
                '}';
    }
}
