/*
 * Describes one entry of a check list: an int growthValue and two flags, today and check. All
 * three are primitives, so a missing value reads 0 or false, never null.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CheckListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int growthValue;
    private boolean today;
    private boolean check;

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
