package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class MessageResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String paramJson;
    private String pushId;

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
