/*
 * Profile field editors, coded 1 to 9.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 个人资料项的编辑方式；服务端给出更大的值时表示本版本不认识。
 */
public enum PersonInfoInputType {
    TYPE_SINGLE_LINE(1),
    TYPE_MULTIPLE_LINE(2),
    TYPE_NUMBER(3),
    TYPE_RADIO(4),
    TYPE_CHECK_BOX(5),
    TYPE_YEAR_MONTH_DAY(6),
    TYPE_ADDRESS(7),
    TYPE_HEAD(8),
    TYPE_NICK_NAME(9);

    public final int value;

    PersonInfoInputType(int value) {
        this.value = value;
    }

    /**
     * The largest type this build can edit.
     */
    public static int getMaxValue() {
        // Scans every constant rather than taking the last one, so the order of constants does not
        // matter. With these nine it returns 9, so a server value of 10 is above it.
        int max = 0;
        for (PersonInfoInputType type : values()) {
            max = Math.max(max, type.value);
        }
        return max;
    }
}
