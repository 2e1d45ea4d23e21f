/*
 * A serializable bundle of what one upload of a defect report carries. It holds the task and task
 * item, the business and app, the text, link and log references, and the requirement flags the
 * task set. It also holds an attached file's key, name and duration, and the lists of source files
 * and app log entries. The class only holds values: every field starts at 0, false or null, and
 * nothing is checked. A sender fills it through the setters, and a reader gets back exactly what
 * was set.
 */
package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;
import com.heytap.ocsp.client.bean.other.SourceBean;
import java.util.List;
import java.io.Serializable;

public class UpLoadFileBean implements Serializable {
    /**
     * Fixed at 1, so adding fields does not by itself change the version id that deserialization
     * checks.
     */
    private static final long serialVersionUID = 1L;

    /**
     * type, isTrial and bugType are plain int codes; this class gives them no meaning and checks
     * no range.
     */
    private int type;
    private int isTrial;
    private int bugType;
    /**
     * False unless setSupplement(true) is called.
     */
    private boolean supplement;
    /**
     * The task ids are strings here, while BugInfo stores taskId as a long and taskItemId as an
     * int. Moving values between them needs parsing, as startCollecting does.
     */
    private String taskId;
    private String taskItemId;
    private String taskAnswerDetailId;
    private String taskName;
    /**
     * A primitive long, so 0 stands for no business set.
     */
    private long businessId;
    private String appName;
    private String outId;
    private String feedbackId;
    private String des;
    private String link;
    private String logKit;
    private String blockReason;
    /**
     * An int code with no meaning defined in this class; 0 until set.
     */
    private int executeResult;
    /**
     * Named like the BugInfo fields that startCollecting fills from the task's requirements.
     */
    private String logBaseDir;
    private String xlogActivity;
    /**
     * One int per requirement, using the names BugInfo and RequireBean use. startCollecting copies
     * no value for requireAudio or requireLogkitid into BugInfo.
     */
    private int requireImg;
    private int requireDesc;
    private int requireVideo;
    private int requireAudio;
    private int requireHlink;
    private int requireLogorzip;
    private int requireLogkitid;
    private int requireLogkitLog;
    /**
     * The olc fields describe one attached file through its key, name and duration, like OlcFile's
     * fileKey, fileName and duration. olcDuration reads 0 when none is set.
     */
    private String olcFileKey;
    private String olcFileName;
    private long olcDuration;
    /**
     * Both lists are null until set, so readers must check before iterating.
     */
    private List<SourceBean> fileBeans;
    private List<BizAppLogInfoBean> appxlogInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }

    public int getBugType() {
        return bugType;
    }

    public void setBugType(int bugType) {
        this.bugType = bugType;
    }

    public boolean isSupplement() {
        return supplement;
    }

    public void setSupplement(boolean supplement) {
        this.supplement = supplement;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }

    public String getTaskAnswerDetailId() {
        return taskAnswerDetailId;
    }

    public void setTaskAnswerDetailId(String taskAnswerDetailId) {
        this.taskAnswerDetailId = taskAnswerDetailId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLogKit() {
        return logKit;
    }

    public void setLogKit(String logKit) {
        this.logKit = logKit;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public int getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    public String getLogBaseDir() {
        return logBaseDir;
    }

    public void setLogBaseDir(String logBaseDir) {
        this.logBaseDir = logBaseDir;
    }

    public String getXlogActivity() {
        return xlogActivity;
    }

    public void setXlogActivity(String xlogActivity) {
        this.xlogActivity = xlogActivity;
    }

    public int getRequireImg() {
        return requireImg;
    }

    public void setRequireImg(int requireImg) {
        this.requireImg = requireImg;
    }

    public int getRequireDesc() {
        return requireDesc;
    }

    public void setRequireDesc(int requireDesc) {
        this.requireDesc = requireDesc;
    }

    public int getRequireVideo() {
        return requireVideo;
    }

    public void setRequireVideo(int requireVideo) {
        this.requireVideo = requireVideo;
    }

    public int getRequireAudio() {
        return requireAudio;
    }

    public void setRequireAudio(int requireAudio) {
        this.requireAudio = requireAudio;
    }

    public int getRequireHlink() {
        return requireHlink;
    }

    public void setRequireHlink(int requireHlink) {
        this.requireHlink = requireHlink;
    }

    public int getRequireLogorzip() {
        return requireLogorzip;
    }

    public void setRequireLogorzip(int requireLogorzip) {
        this.requireLogorzip = requireLogorzip;
    }

    public int getRequireLogkitid() {
        return requireLogkitid;
    }

    public void setRequireLogkitid(int requireLogkitid) {
        this.requireLogkitid = requireLogkitid;
    }

    public int getRequireLogkitLog() {
        return requireLogkitLog;
    }

    public void setRequireLogkitLog(int requireLogkitLog) {
        this.requireLogkitLog = requireLogkitLog;
    }

    public String getOlcFileKey() {
        return olcFileKey;
    }

    public void setOlcFileKey(String olcFileKey) {
        this.olcFileKey = olcFileKey;
    }

    public String getOlcFileName() {
        return olcFileName;
    }

    public void setOlcFileName(String olcFileName) {
        this.olcFileName = olcFileName;
    }

    public long getOlcDuration() {
        return olcDuration;
    }

    public void setOlcDuration(long olcDuration) {
        this.olcDuration = olcDuration;
    }

    public List<SourceBean> getFileBeans() {
        return fileBeans;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setFileBeans(List<SourceBean> fileBeans) {
        this.fileBeans = fileBeans;
    }

    public List<BizAppLogInfoBean> getAppxlogInfo() {
        return appxlogInfo;
    }

    /**
     * Like setFileBeans, this stores the given list by reference.
     */
    public void setAppxlogInfo(List<BizAppLogInfoBean> appxlogInfo) {
        this.appxlogInfo = appxlogInfo;
    }
}
