/*
 * Carries point totals as serializable data: exRt, frozenPoints and pointBalance as numbers and
 * three further totals as strings. Each has plain accessors, and no arithmetic is done here.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class AccountPointsVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int exRt;
    /**
     * frozenPoints and pointBalance are longs that read 0 when unset. Nothing here checks that
     * frozenPoints stays within pointBalance.
     */
    private long frozenPoints;
    private long pointBalance;
    /**
     * These three totals are strings, so they read null until set. They must be parsed before they
     * can be compared with the long fields above.
     */
    private String totalPoint;
    private String totalTrailPoint;
    private String trailPointBalance;

    public int getExRt() {
        return exRt;
    }

    public void setExRt(int exRt) {
        this.exRt = exRt;
    }

    public long getFrozenPoints() {
        return frozenPoints;
    }

    public void setFrozenPoints(long frozenPoints) {
        this.frozenPoints = frozenPoints;
    }

    public long getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(long pointBalance) {
        this.pointBalance = pointBalance;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getTotalTrailPoint() {
        return totalTrailPoint;
    }

    public void setTotalTrailPoint(String totalTrailPoint) {
        this.totalTrailPoint = totalTrailPoint;
    }

    public String getTrailPointBalance() {
        return trailPointBalance;
    }

    public void setTrailPointBalance(String trailPointBalance) {
        this.trailPointBalance = trailPointBalance;
    }
}
