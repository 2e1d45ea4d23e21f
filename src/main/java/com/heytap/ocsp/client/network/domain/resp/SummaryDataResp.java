/*
 * Carries a block of summary figures as a serializable bean with direct getters and setters. Only
 * downloadNum is numeric; every other figure is stored and returned as a String, so any formatting
 * or parsing falls to the caller.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class SummaryDataResp implements Serializable {
    /**
     * Fixed at 1L so the serialized form survives compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String avgJoinUsers;
    /**
     * A primitive int, so when it is never set it reads 0, which looks the same as a real zero;
     * the String fields here read null when unset.
     */
    private int downloadNum;
    private String efficiency;
    private String fdUsers;
    private String latelyMaxJoins;
    private String summaryBuild;
    private String summaryFd;
    private String validFd;

    public String getAvgJoinUsers() {
        return avgJoinUsers;
    }

    public void setAvgJoinUsers(String avgJoinUsers) {
        this.avgJoinUsers = avgJoinUsers;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getFdUsers() {
        return fdUsers;
    }

    public void setFdUsers(String fdUsers) {
        this.fdUsers = fdUsers;
    }

    public String getLatelyMaxJoins() {
        return latelyMaxJoins;
    }

    public void setLatelyMaxJoins(String latelyMaxJoins) {
        this.latelyMaxJoins = latelyMaxJoins;
    }

    public String getSummaryBuild() {
        return summaryBuild;
    }

    public void setSummaryBuild(String summaryBuild) {
        this.summaryBuild = summaryBuild;
    }

    public String getSummaryFd() {
        return summaryFd;
    }

    public void setSummaryFd(String summaryFd) {
        this.summaryFd = summaryFd;
    }

    public String getValidFd() {
        return validFd;
    }

    public void setValidFd(String validFd) {
        this.validFd = validFd;
    }
}
