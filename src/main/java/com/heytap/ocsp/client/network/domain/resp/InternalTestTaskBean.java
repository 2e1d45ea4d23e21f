/*
 * Serializable record of one internal test task: business name and icon text, the task's id,
 * version, start and end dates and download number, plus two flags. All values are held as set,
 * with no checks between them.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class InternalTestTaskBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String businessIconUrl;
    private String businessName;
    /**
     * collect and joinAccess default to false, so an unset flag looks the same as an explicit
     * false.
     */
    private boolean collect;
    private boolean joinAccess;
    /**
     * taskDownloadNum is a String, so it may hold text that is not a number and needs parsing
     * before arithmetic.
     */
    private String taskDownloadNum;
    /**
     * The dates are text, and nothing here checks that taskStartDate comes before taskEndDate.
     */
    private String taskEndDate;
    /**
     * taskId is text here, unlike the long taskId in ComplainResp.ListBean, so the two cannot be
     * compared without conversion.
     */
    private String taskId;
    private String taskStartDate;
    private String taskVersion;

    public String getBusinessIconUrl() {
        return businessIconUrl;
    }

    public void setBusinessIconUrl(String businessIconUrl) {
        this.businessIconUrl = businessIconUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isJoinAccess() {
        return joinAccess;
    }

    public void setJoinAccess(boolean joinAccess) {
        this.joinAccess = joinAccess;
    }

    public String getTaskDownloadNum() {
        return taskDownloadNum;
    }

    public void setTaskDownloadNum(String taskDownloadNum) {
        this.taskDownloadNum = taskDownloadNum;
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
}
