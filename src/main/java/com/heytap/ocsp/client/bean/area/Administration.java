/*
 * A mutable region record whose kind follows from which parent codes are filled in. The three
 * is-methods treat null and "" alike through TextUtils.isEmpty, and exactly one of them is true
 * for any state.
 */
package com.heytap.ocsp.client.bean.area;

import android.text.TextUtils;

/**
 * A province, city or area. A city names its province (provinceCode); an area also names its city (cityCode).
 */
public class Administration {

    private String code;
    private String name;
    private String pinyin;
    private String provinceCode;
    private String cityCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isProvince() {
        return TextUtils.isEmpty(provinceCode) && TextUtils.isEmpty(cityCode);
    }

    public boolean isCity() {
        return !TextUtils.isEmpty(provinceCode) && TextUtils.isEmpty(cityCode);
    }

    /**
     * Only cityCode decides. provinceCode "" with cityCode "c" still counts as an area, while
     * provinceCode "p" with cityCode null is a city.
     */
    public boolean isArea() {
        return !TextUtils.isEmpty(cityCode);
    }

    /**
     * After clearing, both parent codes are null, so the object reports itself as a province.
     */
    public void clearData() {
        code = null;
        name = null;
        pinyin = null;
        provinceCode = null;
        cityCode = null;
    }
}
