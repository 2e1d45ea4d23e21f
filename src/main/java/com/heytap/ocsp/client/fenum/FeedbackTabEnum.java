package com.heytap.ocsp.client.fenum;

/**
 * 反馈页的标签，statusId 也是保存的默认标签。
 */
public enum FeedbackTabEnum {
    FEEDBACK_STATUS_DRAFT(0),
    FEEDBACK_STATUS_SUBMITTING(1),
    FEEDBACK_STATUS_AUDIT(2),
    FEEDBACK_STATUS_DEALING(3),
    FEEDBACK_STATUS_VALID(4),
    FEEDBACK_STATUS_INVALID(5);

    public final int statusId;

    FeedbackTabEnum(int statusId) {
        this.statusId = statusId;
    }
}
