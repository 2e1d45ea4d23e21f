/*
 * Request body naming the front and back image ids as strings, with an int freelancer id. The bean
 * only stores them, so unset ids stay null and an unset freelancerId stays 0.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class CardAuthReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String backImgId;
    private int freelancerId;
    private String frontImgId;

    public String getBackImgId() {
        return backImgId;
    }

    public void setBackImgId(String backImgId) {
        this.backImgId = backImgId;
    }

    public int getFreelancerId() {
        return freelancerId;
    }

    public void setFreelancerId(int freelancerId) {
        this.freelancerId = freelancerId;
    }

    public String getFrontImgId() {
        return frontImgId;
    }

    public void setFrontImgId(String frontImgId) {
        this.frontImgId = frontImgId;
    }
}
