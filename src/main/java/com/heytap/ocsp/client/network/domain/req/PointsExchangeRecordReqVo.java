/*
 * Declares no fields, so an instance carries no request data.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class PointsExchangeRecordReqVo implements Serializable {
    private static final long serialVersionUID = 1L;

}
