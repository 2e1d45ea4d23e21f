/*
 * Each draft kind carries a fixed int code in value that does not depend on declaration order.
 */
package com.heytap.ocsp.client.olc;

/**
 * olc草稿类型（故障反馈/建议/补充）
 */
public enum OlcType
{
    FEEDBACK(1), // 故障反馈
    SUGGESTION(2), // 建议
    SUPPLEMENT(3); // 补充

    public final int value;

    OlcType(int value) {
        this.value = value;
    }
}
