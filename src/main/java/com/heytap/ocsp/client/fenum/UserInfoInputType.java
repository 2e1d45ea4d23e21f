/*
 * Ways to fill in contract info, coded 1 to 6; the two date kinds differ only in whether a day is
 * picked.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 签约信息的填写方式。
 */
public enum UserInfoInputType {
    TYPE_RADIO(1),
    TYPE_CHECK_BOX(2),
    TYPE_DATE_YEAR_MONTH(3),
    TYPE_DATE_YEAR_MONTH_DAY(4),
    TYPE_PROVINCE_CITY(5),
    TYPE_BLANK(6);

    public final int value;

    UserInfoInputType(int value) {
        this.value = value;
    }
}
