/*
 * Same shape as GetUploadUrlReq but a distinct type, so one cannot be passed where the other is
 * expected.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class GetUploadUrlReqVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> args;

    public List<String> getArgs() {
        return args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }
}
