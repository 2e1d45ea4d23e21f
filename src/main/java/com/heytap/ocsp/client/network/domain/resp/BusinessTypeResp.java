/*
 * Describes one business task as a serializable holder: the business identity, task dates and
 * version, feedback and download counters, permission flags, a TaskScenarioVo and a list of APKs.
 * The nested ApkListBean entries carry per-APK size, flags, download progress and state, and are
 * reached only through apkList. Every accessor stores or returns a field as is, with no validation
 * or copying, so the object and its list are shared with whoever holds references to them.
 */
package com.heytap.ocsp.client.network.domain.resp;

import com.heytap.ocsp.client.network.domain.vo.TaskScenarioVo;

import java.io.Serializable;
import java.util.List;

public class BusinessTypeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Written with the BusinessTypeResp qualifier because BizVersionListResp has a different
     * nested class with the same simple name.
     */
    private List<BusinessTypeResp.ApkListBean> apkList;
    private String businessIconUrl;
    /**
     * An int here, while BusinessInfoResp keeps a field of the same name as a long. Copying a
     * value above 2147483647 from there into this field needs a cast, and the cast wraps the
     * value.
     */
    private int businessId;
    private String businessName;
    private String businessPmDesc;
    /**
     * canFd and canFdMsg are separate fields. Setting one never touches the other, so they stay
     * consistent only if both are set together.
     */
    private boolean canFd;
    private String canFdMsg;
    private boolean collect;
    private String createUserDesc;
    private int defectNum;
    private boolean end;
    /**
     * The counters come in two types: feedbackUv and taskDownloadNum are Strings, while defectNum
     * and taskDownloaderNum are ints. Adding taskDownloadNum to taskDownloaderNum therefore needs
     * parsing first.
     */
    private String feedbackUv;
    private String groupName;
    private String taskDesc;
    private String taskDownloadNum;
    private int taskDownloaderNum;
    private String taskEndDate;
    private String taskId;
    private String taskName;
    /**
     * Java serialization of this object also serializes the referenced TaskScenarioVo. A non-null
     * value must therefore be of a serializable class, or writing throws NotSerializableException.
     */
    private TaskScenarioVo taskScenario;
    private String taskStartDate;
    private String taskVersion;
    /**
     * userJurisdiction and joinAccess are independent flags, and both start false.
     */
    private boolean userJurisdiction;
    private boolean joinAccess;
    private int status;

    public List<BusinessTypeResp.ApkListBean> getApkList() {
        return apkList;
    }

    public void setApkList(List<BusinessTypeResp.ApkListBean> apkList) {
        this.apkList = apkList;
    }

    public String getBusinessIconUrl() {
        return businessIconUrl;
    }

    public void setBusinessIconUrl(String businessIconUrl) {
        this.businessIconUrl = businessIconUrl;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessPmDesc() {
        return businessPmDesc;
    }

    public void setBusinessPmDesc(String businessPmDesc) {
        this.businessPmDesc = businessPmDesc;
    }

    public boolean isCanFd() {
        return canFd;
    }

    public void setCanFd(boolean canFd) {
        this.canFd = canFd;
    }

    public String getCanFdMsg() {
        return canFdMsg;
    }

    public void setCanFdMsg(String canFdMsg) {
        this.canFdMsg = canFdMsg;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCreateUserDesc() {
        return createUserDesc;
    }

    public void setCreateUserDesc(String createUserDesc) {
        this.createUserDesc = createUserDesc;
    }

    public int getDefectNum() {
        return defectNum;
    }

    public void setDefectNum(int defectNum) {
        this.defectNum = defectNum;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getFeedbackUv() {
        return feedbackUv;
    }

    public void setFeedbackUv(String feedbackUv) {
        this.feedbackUv = feedbackUv;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskDownloadNum() {
        return taskDownloadNum;
    }

    public void setTaskDownloadNum(String taskDownloadNum) {
        this.taskDownloadNum = taskDownloadNum;
    }

    public int getTaskDownloaderNum() {
        return taskDownloaderNum;
    }

    public void setTaskDownloaderNum(int taskDownloaderNum) {
        this.taskDownloaderNum = taskDownloaderNum;
    }

    public String getTaskEndDate() {
        return taskEndDate;
    }

    public void setTaskEndDate(String taskEndDate) {
        this.taskEndDate = taskEndDate;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public TaskScenarioVo getTaskScenario() {
        return taskScenario;
    }

    public void setTaskScenario(TaskScenarioVo taskScenario) {
        this.taskScenario = taskScenario;
    }

    public String getTaskStartDate() {
        return taskStartDate;
    }

    public void setTaskStartDate(String taskStartDate) {
        this.taskStartDate = taskStartDate;
    }

    public String getTaskVersion() {
        return taskVersion;
    }

    public void setTaskVersion(String taskVersion) {
        this.taskVersion = taskVersion;
    }

    public boolean isUserJurisdiction() {
        return userJurisdiction;
    }

    public void setUserJurisdiction(boolean userJurisdiction) {
        this.userJurisdiction = userJurisdiction;
    }

    public boolean isJoinAccess() {
        return joinAccess;
    }

    public void setJoinAccess(boolean joinAccess) {
        this.joinAccess = joinAccess;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One downloadable APK of the task. Besides the descriptive fields, it keeps progress and
     * state ints that any holder can change through their setters.
     */
    public static class ApkListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String apkFileName;
        /**
         * A long, so sizes above Integer.MAX_VALUE fit without overflow.
         */
        private long apkSize;
        private String apkUrl;
        /**
         * Kept as a String, so comparing versions as text puts "10" before "9"; a numeric
         * comparison needs parsing first.
         */
        private String apkVersionCode;
        private String apkVersionHelper;
        private String applicationDesc;
        private boolean canDownload;
        private boolean canInstall;
        private String packageName;
        /**
         * No range check: a progress of 150 or -1 is stored exactly as given.
         */
        private int progress;
        private int state;

        public String getApkFileName() {
            return apkFileName;
        }

        public void setApkFileName(String apkFileName) {
            this.apkFileName = apkFileName;
        }

        public long getApkSize() {
            return apkSize;
        }

        public void setApkSize(long apkSize) {
            this.apkSize = apkSize;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getApkVersionCode() {
            return apkVersionCode;
        }

        public void setApkVersionCode(String apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
        }

        public String getApkVersionHelper() {
            return apkVersionHelper;
        }

        public void setApkVersionHelper(String apkVersionHelper) {
            this.apkVersionHelper = apkVersionHelper;
        }

        public String getApplicationDesc() {
            return applicationDesc;
        }

        public void setApplicationDesc(String applicationDesc) {
            this.applicationDesc = applicationDesc;
        }

        /**
         * isCanDownload and getCanDownload both read canDownload, so either naming style returns
         * the same value.
         */
        public boolean isCanDownload() {
            return canDownload;
        }

        public boolean getCanDownload() {
            return canDownload;
        }

        public void setCanDownload(boolean canDownload) {
            this.canDownload = canDownload;
        }

        /**
         * As with canDownload, two getters read the one canInstall field.
         */
        public boolean isCanInstall() {
            return canInstall;
        }

        public boolean getCanInstall() {
            return canInstall;
        }

        public void setCanInstall(boolean canInstall) {
            this.canInstall = canInstall;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
