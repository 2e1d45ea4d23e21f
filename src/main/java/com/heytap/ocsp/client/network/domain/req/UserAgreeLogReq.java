/*
 * Records a user agreement event as one serializable object: a uid, a data string, and three int
 * codes for the operation type, scene and type.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class UserAgreeLogReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String data;
    /**
     * opType, scene and type are primitive int whose meanings are not defined here; each reads as
     * 0 if never set.
     */
    private int opType;
    private int scene;
    private int type;
    private String uid;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
