/*
 * Numeric codes for a submission's outcome: success 1, failure 2, cancel 3.
 */
package com.heytap.ocsp.client.olc;

/**
 * olc提交结果类型
 */
public enum OlcResultCode
{
    SUCCESS(1), // 提交成功
    FAIL(2), // 提交失败
    CANCEL(3); // 提交取消

    public final int value;

    OlcResultCode(int value) {
        this.value = value;
    }
}
