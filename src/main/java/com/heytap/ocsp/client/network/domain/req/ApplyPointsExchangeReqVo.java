/*
 * Carries a single points amount as a long, so values beyond the int range fit, in a Serializable
 * bean.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class ApplyPointsExchangeReqVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long points;

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }
}
