/*
 * Task list orderings: publish time is coded 1 and remaining time 0.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 任务列表排序：最新发布、即将截止。
 */
public enum TaskOrderType {
    PUBLISH_TIME(1),
    REMAINING_TIME(0);

    public final int value;

    TaskOrderType(int value) {
        this.value = value;
    }
}
