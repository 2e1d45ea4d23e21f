/*
 * Collects one report's app, device and version strings, error timing, location, scene and tab
 * IDs, and attachments sorted into four lists, together with a nested feedback bean. Every
 * accessor passes its value through unchanged, so the class does no validation, copying or
 * derivation, and what goes into each field is up to the caller. Primitive fields read 0 until set
 * and cannot be told apart from a real 0, while strings, lists and the nested bean stay null. Both
 * static nested beans are Serializable, so default serialization of a populated request does not
 * fail on them.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class OlcRaiseReq implements Serializable {
    /**
     * Fixed at 1 so that compatible changes, such as adding a field, keep earlier serialized
     * requests readable. Default serialization matches fields by name, so a rename silently drops
     * that field's value.
     */
    private static final long serialVersionUID = 1L;

    private String appName;
    /**
     * A primitive long, so an unset version code reads 0 rather than null.
     */
    private long appVerCode;
    private String applicationInfo;
    private String connectLogId;
    private int crawlType;
    /**
     * des and detailDes are separate strings with no link between them, and neither is copied into
     * the nested bean's description.
     */
    private String des;
    private String detailDes;
    private String duid;
    /**
     * Held as a string and never parsed here. errorTimeType below is an independent int, so
     * setting one does not adjust the other.
     */
    private String errorTime;
    private int errorTimeType;
    private String guid;
    private String imei;
    private String installerLabel;
    private String installerPackageName;
    /**
     * locLat and locLng are strings with no numeric parse or range check; location is a third
     * string and is not derived from them.
     */
    private String locLat;
    private String locLng;
    private String location;
    /**
     * All four attachment lists share the element type OlcAttachmentListBean, so an item's kind is
     * told only by which list holds it; nothing stops one bean from sitting in several lists.
     */
    private List<OlcRaiseReq.OlcAttachmentListBean> olcAttachmentList;
    /**
     * Null until set, so a caller builds and attaches an OlcFeedbackVoBean before its fields can
     * be filled through getOlcFeedbackVo.
     */
    private OlcRaiseReq.OlcFeedbackVoBean olcFeedbackVo;
    private List<OlcRaiseReq.OlcAttachmentListBean> olcImgList;
    private List<OlcRaiseReq.OlcAttachmentListBean> olcLogList;
    private List<OlcRaiseReq.OlcAttachmentListBean> olcVideoList;
    /**
     * Independent of the otaVersion inside OlcFeedbackVoBean. Setting one leaves the other as it
     * was, so both must be set if both are to carry a value.
     */
    private String otaVersion;
    private String packageName;
    private String packageTime;
    /**
     * No range is enforced, and any int, including a negative one, is stored as given.
     */
    private int rate;
    private String recaptureMasterId;
    /**
     * scenesId and tabId are plain ints that default to 0, which is also what an unset ID reads.
     */
    private int scenesId;
    private String simInfo;
    private String softwareVersionNo;
    private int tabId;
    private int type;
    /**
     * A primitive long, so an unset value reads 0 rather than null.
     */
    private long userSameId;
    private String uuid;
    private String version;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public long getAppVerCode() {
        return appVerCode;
    }

    public void setAppVerCode(long appVerCode) {
        this.appVerCode = appVerCode;
    }

    /**
     * A single string; any structure inside it is neither built nor checked here.
     */
    public String getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(String applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public String getConnectLogId() {
        return connectLogId;
    }

    public void setConnectLogId(String connectLogId) {
        this.connectLogId = connectLogId;
    }

    public int getCrawlType() {
        return crawlType;
    }

    public void setCrawlType(int crawlType) {
        this.crawlType = crawlType;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDetailDes() {
        return detailDes;
    }

    public void setDetailDes(String detailDes) {
        this.detailDes = detailDes;
    }

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public int getErrorTimeType() {
        return errorTimeType;
    }

    public void setErrorTimeType(int errorTimeType) {
        this.errorTimeType = errorTimeType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getInstallerLabel() {
        return installerLabel;
    }

    public void setInstallerLabel(String installerLabel) {
        this.installerLabel = installerLabel;
    }

    public String getInstallerPackageName() {
        return installerPackageName;
    }

    public void setInstallerPackageName(String installerPackageName) {
        this.installerPackageName = installerPackageName;
    }

    public String getLocLat() {
        return locLat;
    }

    public void setLocLat(String locLat) {
        this.locLat = locLat;
    }

    public String getLocLng() {
        return locLng;
    }

    public void setLocLng(String locLng) {
        this.locLng = locLng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items through it changes this request,
     * and the other three list getters behave the same way.
     */
    public List<OlcRaiseReq.OlcAttachmentListBean> getOlcAttachmentList() {
        return olcAttachmentList;
    }

    public void setOlcAttachmentList(List<OlcRaiseReq.OlcAttachmentListBean> olcAttachmentList) {
        this.olcAttachmentList = olcAttachmentList;
    }

    public OlcRaiseReq.OlcFeedbackVoBean getOlcFeedbackVo() {
        return olcFeedbackVo;
    }

    /**
     * Stores the reference, so edits made later to the passed bean are visible through this
     * request.
     */
    public void setOlcFeedbackVo(OlcRaiseReq.OlcFeedbackVoBean olcFeedbackVo) {
        this.olcFeedbackVo = olcFeedbackVo;
    }

    public List<OlcRaiseReq.OlcAttachmentListBean> getOlcImgList() {
        return olcImgList;
    }

    public void setOlcImgList(List<OlcRaiseReq.OlcAttachmentListBean> olcImgList) {
        this.olcImgList = olcImgList;
    }

    public List<OlcRaiseReq.OlcAttachmentListBean> getOlcLogList() {
        return olcLogList;
    }

    public void setOlcLogList(List<OlcRaiseReq.OlcAttachmentListBean> olcLogList) {
        this.olcLogList = olcLogList;
    }

    public List<OlcRaiseReq.OlcAttachmentListBean> getOlcVideoList() {
        return olcVideoList;
    }

    public void setOlcVideoList(List<OlcRaiseReq.OlcAttachmentListBean> olcVideoList) {
        this.olcVideoList = olcVideoList;
    }

    public String getOtaVersion() {
        return otaVersion;
    }

    public void setOtaVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageTime() {
        return packageTime;
    }

    public void setPackageTime(String packageTime) {
        this.packageTime = packageTime;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getRecaptureMasterId() {
        return recaptureMasterId;
    }

    public void setRecaptureMasterId(String recaptureMasterId) {
        this.recaptureMasterId = recaptureMasterId;
    }

    public int getScenesId() {
        return scenesId;
    }

    public void setScenesId(int scenesId) {
        this.scenesId = scenesId;
    }

    public String getSimInfo() {
        return simInfo;
    }

    public void setSimInfo(String simInfo) {
        this.simInfo = simInfo;
    }

    public String getSoftwareVersionNo() {
        return softwareVersionNo;
    }

    public void setSoftwareVersionNo(String softwareVersionNo) {
        this.softwareVersionNo = softwareVersionNo;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserSameId() {
        return userSameId;
    }

    public void setUserSameId(long userSameId) {
        this.userSameId = userSameId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Describes one attachment entry. duration and fileSize are longs that read 0 when unset, and
     * key and uri are strings stored as given, with no check that they agree.
     */
    public static class OlcAttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private long duration;
        private String fileName;
        private long fileSize;
        private String key;
        private String uri;

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }

    /**
     * Nested bean whose fields are all independent of the outer request, including its own
     * otaVersion; its times are strings, and its two ints default to 0.
     */
    public static class OlcFeedbackVoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String brand;
        /**
         * createTime and recentTime are strings, with no parsing and no ordering check between
         * them.
         */
        private String createTime;
        private String description;
        private String errorTypeStr;
        private String model;
        private String osVersion;
        private String otaVersion;
        private String recentTime;
        /**
         * Separate from the outer rate; no code here links the two or range-checks either one.
         */
        private int replicationRate;
        private int userType;
        private String vaid;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getErrorTypeStr() {
            return errorTypeStr;
        }

        public void setErrorTypeStr(String errorTypeStr) {
            this.errorTypeStr = errorTypeStr;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public String getOtaVersion() {
            return otaVersion;
        }

        public void setOtaVersion(String otaVersion) {
            this.otaVersion = otaVersion;
        }

        public String getRecentTime() {
            return recentTime;
        }

        public void setRecentTime(String recentTime) {
            this.recentTime = recentTime;
        }

        public int getReplicationRate() {
            return replicationRate;
        }

        public void setReplicationRate(int replicationRate) {
            this.replicationRate = replicationRate;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getVaid() {
            return vaid;
        }

        public void setVaid(String vaid) {
            this.vaid = vaid;
        }
    }
}
