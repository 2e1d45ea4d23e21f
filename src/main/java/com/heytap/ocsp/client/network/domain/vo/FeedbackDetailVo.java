package com.heytap.ocsp.client.network.domain.vo;

import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;
import com.heytap.ocsp.client.bean.other.PhoneInfo;

import java.io.Serializable;
import java.util.List;

public class FeedbackDetailVo extends PhoneInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ApkLogDirsBean> apkLogDirs;
    private String appIcon;
    private String appIconUrl;
    private String appName;
    private String appVer;
    private List<BizAppLogInfoBean> appxlogInfo;
    private List<FeedbackDetailVo.AttachmentListBean> attachmentImgList;
    private List<FeedbackDetailVo.AttachmentListBean> attachmentLogList;
    private List<FeedbackDetailVo.AttachmentListBean> attachmentVideoList;
    private FeedbackDetailVo.AuditInfoBean auditInfo;
    private String badcaseActualResult;
    private String badcaseExpectedResult;
    private String badcasePrecondition;
    private String badcaseQuery;
    private boolean complainSign;
    private String contact;
    private String createdAt;
    private String des;
    private String detailDes;
    private boolean editSign;
    private String feedbackCategory;
    private String feedbackTemplate;
    private String hlink;
    private String id;
    private String imei;
    private String mac;
    private long olcDuration;
    private List<AttachmentListBean> olcLogAttachmentList;
    private String outId;
    private String rateText;
    private String region;
    private int requireAudio;
    private int requireDesc;
    private int requireHlink;
    private int requireImg;
    private int requireLogkitLog;
    private int requireLogkitid;
    private int requireLogorzip;
    private int requireVideo;
    private String severityText;
    private int status;
    private String statusText;
    private String taskName;
    private int type;
    private String typeText;

    public String getAndroidVer() {
        return androidVer;
    }

    public void setAndroidVer(String androidVer) {
        this.androidVer = androidVer;
    }

    public List<ApkLogDirsBean> getApkLogDirs() {
        return apkLogDirs;
    }

    public void setApkLogDirs(List<ApkLogDirsBean> apkLogDirs) {
        this.apkLogDirs = apkLogDirs;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackageTime() {
        return appPackageTime;
    }

    public void setAppPackageTime(String appPackageTime) {
        this.appPackageTime = appPackageTime;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public List<BizAppLogInfoBean> getAppxlogInfo() {
        return appxlogInfo;
    }

    public void setAppxlogInfo(List<BizAppLogInfoBean> appxlogInfo) {
        this.appxlogInfo = appxlogInfo;
    }

    public List<FeedbackDetailVo.AttachmentListBean> getAttachmentImgList() {
        return attachmentImgList;
    }

    public void setAttachmentImgList(List<FeedbackDetailVo.AttachmentListBean> attachmentImgList) {
        this.attachmentImgList = attachmentImgList;
    }

    public List<FeedbackDetailVo.AttachmentListBean> getAttachmentLogList() {
        return attachmentLogList;
    }

    public void setAttachmentLogList(List<FeedbackDetailVo.AttachmentListBean> attachmentLogList) {
        this.attachmentLogList = attachmentLogList;
    }

    public List<FeedbackDetailVo.AttachmentListBean> getAttachmentVideoList() {
        return attachmentVideoList;
    }

    public void setAttachmentVideoList(List<FeedbackDetailVo.AttachmentListBean> attachmentVideoList) {
        this.attachmentVideoList = attachmentVideoList;
    }

    public FeedbackDetailVo.AuditInfoBean getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(FeedbackDetailVo.AuditInfoBean auditInfo) {
        this.auditInfo = auditInfo;
    }

    public String getBadcaseActualResult() {
        return badcaseActualResult;
    }

    public void setBadcaseActualResult(String badcaseActualResult) {
        this.badcaseActualResult = badcaseActualResult;
    }

    public String getBadcaseExpectedResult() {
        return badcaseExpectedResult;
    }

    public void setBadcaseExpectedResult(String badcaseExpectedResult) {
        this.badcaseExpectedResult = badcaseExpectedResult;
    }

    public String getBadcasePrecondition() {
        return badcasePrecondition;
    }

    public void setBadcasePrecondition(String badcasePrecondition) {
        this.badcasePrecondition = badcasePrecondition;
    }

    public String getBadcaseQuery() {
        return badcaseQuery;
    }

    public void setBadcaseQuery(String badcaseQuery) {
        this.badcaseQuery = badcaseQuery;
    }

    public boolean isComplainSign() {
        return complainSign;
    }

    public void setComplainSign(boolean complainSign) {
        this.complainSign = complainSign;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isEditSign() {
        return editSign;
    }

    public void setEditSign(boolean editSign) {
        this.editSign = editSign;
    }

    public String getFeedbackCategory() {
        return feedbackCategory;
    }

    public void setFeedbackCategory(String feedbackCategory) {
        this.feedbackCategory = feedbackCategory;
    }

    public String getFeedbackTemplate() {
        return feedbackTemplate;
    }

    public void setFeedbackTemplate(String feedbackTemplate) {
        this.feedbackTemplate = feedbackTemplate;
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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMobileOsVer() {
        return mobileOsVer;
    }

    public void setMobileOsVer(String mobileOsVer) {
        this.mobileOsVer = mobileOsVer;
    }

    public String getMobileResolution() {
        return mobileResolution;
    }

    public void setMobileResolution(String mobileResolution) {
        this.mobileResolution = mobileResolution;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(String networkSpeed) {
        this.networkSpeed = networkSpeed;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public long getOlcDuration() {
        return olcDuration;
    }

    public void setOlcDuration(long olcDuration) {
        this.olcDuration = olcDuration;
    }

    public List<AttachmentListBean> getOlcLogAttachmentList() {
        return olcLogAttachmentList;
    }

    public void setOlcLogAttachmentList(List<AttachmentListBean> olcLogAttachmentList) {
        this.olcLogAttachmentList = olcLogAttachmentList;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getPacs() {
        return pacs;
    }

    public void setPacs(String pacs) {
        this.pacs = pacs;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public String getRateText() {
        return rateText;
    }

    public void setRateText(String rateText) {
        this.rateText = rateText;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public int getRequireLogkitLog() {
        return requireLogkitLog;
    }

    public void setRequireLogkitLog(int requireLogkitLog) {
        this.requireLogkitLog = requireLogkitLog;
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

    public String getRom() {
        return rom;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    public int getRoot() {
        return root;
    }

    public void setRoot(int root) {
        this.root = root;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getSeverityText() {
        return severityText;
    }

    public void setSeverityText(String severityText) {
        this.severityText = severityText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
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

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public static class AttachmentListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String fileName;
        private String key;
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

    public static class AuditInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String auditOpinion;
        private String auditOptionName;
        private String auditTime;

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public String getAuditOptionName() {
            return auditOptionName;
        }

        public void setAuditOptionName(String auditOptionName) {
            this.auditOptionName = auditOptionName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }
    }

    public static class ApkLogDirsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String apkLogDir;
        private String xlogActivity;

        public String getApkLogDir() {
            return apkLogDir;
        }

        public void setApkLogDir(String apkLogDir) {
            this.apkLogDir = apkLogDir;
        }

        public String getXlogActivity() {
            return xlogActivity;
        }

        public void setXlogActivity(String xlogActivity) {
            this.xlogActivity = xlogActivity;
        }
    }
}
