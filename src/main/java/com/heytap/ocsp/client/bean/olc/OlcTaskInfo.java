/*
 * Holder for a task's uuid and the reason its commit failed, both null until set. The accessors
 * keep the m prefix of the fields, as getMTaskUUID and setMCommitFailReason.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * OLC 任务信息（TaskInfoProvider task_info 表 content 列）
 */
public class OlcTaskInfo {

    private String mTaskUUID;
    private String mCommitFailReason;

    public String getMCommitFailReason() {
        return mCommitFailReason;
    }

    public String getMTaskUUID() {
        return mTaskUUID;
    }

    public void setMCommitFailReason(String mCommitFailReason) {
        this.mCommitFailReason = mCommitFailReason;
    }

    public void setMTaskUUID(String mTaskUUID) {
        this.mTaskUUID = mTaskUUID;
    }
}
