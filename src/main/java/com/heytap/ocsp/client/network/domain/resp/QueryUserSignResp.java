/*
 * Holds one entry with an id, a sign name, selected and changed values, a hint message, a list of
 * app values and two int fields, divSign and isEdit; accessors pass every value through untouched.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class QueryUserSignResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> appValue;
    private String changedValue;
    /**
     * divSign is a raw int with no constants or checks here and reads 0 when unset.
     */
    private int divSign;
    private String hintMessage;
    private String id;
    /**
     * isEdit is an int, not a boolean, so callers compare it to a number; getIsEdit returns that
     * int as is.
     */
    private int isEdit;
    /**
     * selectValue and changedValue are independent strings; nothing here keeps them in step.
     */
    private String selectValue;
    private String signName;

    public List<String> getAppValue() {
        return appValue;
    }

    public void setAppValue(List<String> appValue) {
        this.appValue = appValue;
    }

    public String getChangedValue() {
        return changedValue;
    }

    public void setChangedValue(String changedValue) {
        this.changedValue = changedValue;
    }

    public int getDivSign() {
        return divSign;
    }

    public void setDivSign(int divSign) {
        this.divSign = divSign;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }
}
