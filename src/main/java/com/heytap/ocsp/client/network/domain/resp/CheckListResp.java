package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CheckListResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String growthValue;
    private boolean today;
    private boolean check;

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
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
