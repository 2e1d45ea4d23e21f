package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class BindCardReq implements Serializable {
    private static final long serialVersionUID = 1L;

}
