/*
 * Holds a user's point figures as a serializable value object, with each count a long read and
 * written through plain getters and setters that apply no range or consistency checks.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class MyPointsDO implements Serializable {
    /**
     * Fixed serialization id, kept so that previously serialized instances still deserialize into
     * this class after changes.
     */
    private static final long serialVersionUID = -6717351786649144627L;
    /**
     * 当前积分
     */
    private long pointBalance;
    /**
     * 累计积分
     */
    private long totalPoint;
    /**
     * 待生效积分
     */
    private long frozenPoints;

    public long getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(long pointBalance) {
        this.pointBalance = pointBalance;
    }

    public long getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(long totalPoint) {
        this.totalPoint = totalPoint;
    }

    public long getFrozenPoints() {
        return frozenPoints;
    }

    public void setFrozenPoints(long frozenPoints) {
        this.frozenPoints = frozenPoints;
    }
}
