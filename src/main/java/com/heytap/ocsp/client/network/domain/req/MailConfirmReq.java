/*
 * Carries a confirmation message, an int status and a long ID. The primitive fields cannot be
 * null, so an unset status or ID reads 0, the same as an explicit 0.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class MailConfirmReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String confirmMsg;
    private int confirmUserStatus;
    private long id;

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public int getConfirmUserStatus() {
        return confirmUserStatus;
    }

    public void setConfirmUserStatus(int confirmUserStatus) {
        this.confirmUserStatus = confirmUserStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
