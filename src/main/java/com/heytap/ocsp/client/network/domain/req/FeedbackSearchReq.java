/*
 * Gathers the filter and paging criteria of a feedback search as plain mutable properties whose
 * getters and setters pass values through unchanged, with no checks or copying. Every field is
 * independent, so setting one never changes another. Reference fields stay null until set, and the
 * two int paging fields read 0.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class FeedbackSearchReq implements Serializable {
    /**
     * Pinned so that added fields keep older serialized forms readable; default serialization
     * matches fields by name, so renaming a field drops its value when such a form is read back.
     */
    private static final long serialVersionUID = 1L;

    private List<Long> businessIdList;
    private String des;
    /**
     * Stored apart from endTime and never parsed here, so a caller must set each time string it
     * wants filled; the start pair works the same way.
     */
    private String endTime;
    private String endTimeLong;
    private List<String> errorTypeStrList;
    private String feedbackId;
    private int pageNum;
    private int pageSize;
    private String startTime;
    private String startTimeLong;
    /**
     * Boxed, so null can mean no status given, which the int paging fields cannot express.
     */
    private Long status;
    private List<Long> taskIdList;
    private List<Long> typeList;

    /**
     * Returns the stored list itself, not a copy, so later edits to that list show in this
     * request; the other list getters do the same.
     */
    public List<Long> getBusinessIdList() {
        return businessIdList;
    }

    public void setBusinessIdList(List<Long> businessIdList) {
        this.businessIdList = businessIdList;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(String endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public List<String> getErrorTypeStrList() {
        return errorTypeStrList;
    }

    public void setErrorTypeStrList(List<String> errorTypeStrList) {
        this.errorTypeStrList = errorTypeStrList;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(String startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public List<Long> getTaskIdList() {
        return taskIdList;
    }

    public void setTaskIdList(List<Long> taskIdList) {
        this.taskIdList = taskIdList;
    }

    public List<Long> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Long> typeList) {
        this.typeList = typeList;
    }
}
