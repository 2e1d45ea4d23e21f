/*
 * Feedback tabs, each with the status id it stands for.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 反馈页的标签，statusId 也是保存的默认标签：DefectFragment 的标签类型（5 草稿、7 提交中、1 待处理、2 处理中、
 * 3 已处理，有效与无效的反馈都在已处理里）。
 */
public enum FeedbackTabEnum {
    FEEDBACK_STATUS_DRAFT(5),
    FEEDBACK_STATUS_SUBMITTING(7),
    FEEDBACK_STATUS_AUDIT(1),
    FEEDBACK_STATUS_DEALING(2),
    /**
     * VALID and INVALID both use 3, so looking up a tab by statusId cannot tell them apart.
     */
    FEEDBACK_STATUS_VALID(3),
    FEEDBACK_STATUS_INVALID(3);

    public final int statusId;

    FeedbackTabEnum(int statusId) {
        this.statusId = statusId;
    }
}
