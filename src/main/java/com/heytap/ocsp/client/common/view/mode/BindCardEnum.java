/*
 * Gives each card-binding state a fixed int code, 0 through 3 in declaration order.
 */
package com.heytap.ocsp.client.common.view.mode;

/**
 * 银行卡绑定状态：未知、绑定中（填写表单）、已绑定、未绑定；value 是 BankActivity 的 status。
 */
public enum BindCardEnum {
    UN_KNOW(0),
    BINDING(1),
    BIND_POSITIVE(2),
    BIND_NEGATIVE(3);

    public final int value;

    BindCardEnum(int value) {
        this.value = value;
    }
}
