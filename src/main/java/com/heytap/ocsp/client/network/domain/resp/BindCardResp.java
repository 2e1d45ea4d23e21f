/*
 * Holds the short outcome of binding a card: a freelancer id and a photo flag, both primitives, so
 * unset values read 0 and false.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class BindCardResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int freelancerId;
    private boolean idCardPhoto;

    public int getFreelancerId() {
        return freelancerId;
    }

    public void setFreelancerId(int freelancerId) {
        this.freelancerId = freelancerId;
    }

    public boolean isIdCardPhoto() {
        return idCardPhoto;
    }

    public void setIdCardPhoto(boolean idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }
}
