package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class TaskUserEvaluateInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

}
