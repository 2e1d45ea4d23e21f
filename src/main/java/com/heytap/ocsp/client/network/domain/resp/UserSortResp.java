/*
 * Holds one row of figures: a name, an int joinTaskNum, and validFd and summaryFd kept as strings,
 * each with a plain getter and setter.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class UserSortResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * joinTaskNum is an int that defaults to 0, while validFd and summaryFd are strings that read
     * null until set. Comparing them numerically needs parsing first.
     */
    private int joinTaskNum;
    private String validFd;
    private String summaryFd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJoinTaskNum() {
        return joinTaskNum;
    }

    public void setJoinTaskNum(int joinTaskNum) {
        this.joinTaskNum = joinTaskNum;
    }

    public String getValidFd() {
        return validFd;
    }

    public void setValidFd(String validFd) {
        this.validFd = validFd;
    }

    public String getSummaryFd() {
        return summaryFd;
    }

    public void setSummaryFd(String summaryFd) {
        this.summaryFd = summaryFd;
    }
}
