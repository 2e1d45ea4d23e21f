/*
 * Describes one profile field: its key, code, current value, tips text, an index, an int data
 * type, an edit flag and a list of app values, all with plain accessors.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class ProfileInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * appValue is a list of strings kept by reference and null until set.
     */
    private List<String> appValue;
    private String code;
    private int dataType;
    private boolean edit;
    /**
     * index is a plain int with no bounds check and reads 0 when unset.
     */
    private int index;
    private String key;
    private String tips;
    private String value;

    public List<String> getAppValue() {
        return appValue;
    }

    public void setAppValue(List<String> appValue) {
        this.appValue = appValue;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * getEdit uses the get prefix rather than is for this boolean, unlike most boolean accessors
     * in this package.
     */
    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
