/*
 * Numeric codes, 1 to 3, tagging OLC submit, client submit and draft-refresh events.
 */
package com.heytap.ocsp.client.olc;

/**
 * olc事件类型（提交olc事件/提交客户端事件/草稿刷新）
 */
public enum OlcEventType
{
    SUBMIT_OLC(1), // 提交olc
    SUBMIT_CLIENT(2), // 提交客户端
    DRAFT_REFRESH(3); // 草稿刷新

    public final int value;

    OlcEventType(int value) {
        this.value = value;
    }
}
