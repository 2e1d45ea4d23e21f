/*
 * A mutable record of one task's submission: its UUID, current status, file key and size, and a
 * list of attachments.
 */
package com.heytap.ocsp.client.bean.olc;

import java.util.ArrayList;
import java.util.List;

/**
 * OLC 提交信息（TaskInfoProvider commit_info 表 content 列）
 */
public class CommitInfo {

    /**
     * The fields keep the m prefix in their names and accessors, so mapping by field name uses
     * keys such as mTaskUUID.
     */
    private String mTaskUUID;
    private int mCurrentStatus;
    private String mFileKey;
    private long mFileSize;
    /**
     * Starts as an empty list, so it is never null unless setRealAttachment is given null.
     */
    private List<OlcAttachment> realAttachment = new ArrayList<>();

    public int getMCurrentStatus() {
        return mCurrentStatus;
    }

    public String getMFileKey() {
        return mFileKey;
    }

    public long getMFileSize() {
        return mFileSize;
    }

    public String getMTaskUUID() {
        return mTaskUUID;
    }

    public List<OlcAttachment> getRealAttachment() {
        return realAttachment;
    }

    public void setMCurrentStatus(int mCurrentStatus) {
        this.mCurrentStatus = mCurrentStatus;
    }

    public void setMFileKey(String mFileKey) {
        this.mFileKey = mFileKey;
    }

    public void setMFileSize(long mFileSize) {
        this.mFileSize = mFileSize;
    }

    public void setMTaskUUID(String mTaskUUID) {
        this.mTaskUUID = mTaskUUID;
    }

    /**
     * Replaces the list reference; the list passed in is not copied.
     */
    public void setRealAttachment(List<OlcAttachment> realAttachment) {
        this.realAttachment = realAttachment;
    }

    @Override
    public String toString() {
        // Strings are single-quoted even when null, so a new object prints mTaskUUID='null',
        // mCurrentStatus=0, mFileKey='null', mFileSize=0, realAttachment=[].
        return "CommitInfo{mTaskUUID='" + mTaskUUID + '\''
                + ", mCurrentStatus=" + mCurrentStatus
                + ", mFileKey='" + mFileKey + '\''
                + ", mFileSize=" + mFileSize
                + ", realAttachment=" + realAttachment
                + '}';
    }
}
