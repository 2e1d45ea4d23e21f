/*
 * Holds one pop-up entry as a long id, an int type and an image URL string, each read and written
 * through plain accessors with no checks or conversion.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class JoinPopUpsResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private long acId;
    private int acType;
    private String imgUrl;

    public long getAcId() {
        return acId;
    }

    public void setAcId(long acId) {
        this.acId = acId;
    }

    public int getAcType() {
        return acType;
    }

    public void setAcType(int acType) {
        this.acType = acType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
