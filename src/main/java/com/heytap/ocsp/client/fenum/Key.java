/*
 * Intent keys taken from name(), so renaming a constant changes the key that both sides use.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 界面之间传递数据时用的 Intent 键（取 name()）。
 */
public enum Key {
    TASK_ID,
    TASK_INFO,
    TASK_ITEM_ID,
    TASK_ITEM_LIST,
    TASK_ITEM_EXECUTE_RESULT_LIST,
    TRAIL_CHILD_TASK,
    FEEDBACK_ID,
    BUG_INFO,
    APP_INFO,
    ARTICLE_INFO,
    RESET_PASSWORD_PHONE_NUMBER
}
