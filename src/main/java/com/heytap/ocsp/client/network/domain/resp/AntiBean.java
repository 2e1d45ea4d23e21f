/*
 * Carries two boolean flags, a message that goes with reLogin, and a long unfreeze time.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class AntiBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean appSuperWhite;
    private boolean reLogin;
    /**
     * Can be null while reLogin is true, since nothing here ties the two fields together.
     */
    private String reLoginMsg;
    /**
     * A primitive long that reads 0 when unset; its unit and epoch are not fixed by this class.
     */
    private long unfreezeTime;

    public boolean isAppSuperWhite() {
        return appSuperWhite;
    }

    public void setAppSuperWhite(boolean appSuperWhite) {
        this.appSuperWhite = appSuperWhite;
    }

    public boolean isReLogin() {
        return reLogin;
    }

    public void setReLogin(boolean reLogin) {
        this.reLogin = reLogin;
    }

    public String getReLoginMsg() {
        return reLoginMsg;
    }

    public void setReLoginMsg(String reLoginMsg) {
        this.reLoginMsg = reLoginMsg;
    }

    public long getUnfreezeTime() {
        return unfreezeTime;
    }

    public void setUnfreezeTime(long unfreezeTime) {
        this.unfreezeTime = unfreezeTime;
    }
}
