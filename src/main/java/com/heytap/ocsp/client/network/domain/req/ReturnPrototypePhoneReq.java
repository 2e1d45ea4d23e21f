/*
 * Gathers the details for returning a prototype phone into one serializable object filled by
 * setters: ids for the send record and the task, the task name, a guid, a mail number, the
 * phoneEnd string, and a return reason and way with optional free text in otherReason.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class ReturnPrototypePhoneReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String guid;
    private String mailNo;
    private String otherReason;
    private String phoneEnd;
    /**
     * returnReason and returnWay are boxed Integer, so they can stay null when unset, unlike the
     * long ids below.
     */
    private Integer returnReason;
    private Integer returnWay;
    /**
     * sendId and taskId are primitive long and read as 0 until set, so an unset id cannot be told
     * apart from a real 0.
     */
    private long sendId;
    private long taskId;
    private String taskName;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public String getPhoneEnd() {
        return phoneEnd;
    }

    public void setPhoneEnd(String phoneEnd) {
        this.phoneEnd = phoneEnd;
    }

    public Integer getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(Integer returnReason) {
        this.returnReason = returnReason;
    }

    public Integer getReturnWay() {
        return returnWay;
    }

    public void setReturnWay(Integer returnWay) {
        this.returnWay = returnWay;
    }

    public long getSendId() {
        return sendId;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
