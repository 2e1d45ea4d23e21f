package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class MessageCenterResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean read;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
