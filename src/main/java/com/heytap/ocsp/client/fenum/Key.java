package com.heytap.ocsp.client.fenum;

/**
 * @Describe 页面间传参的 Intent extra 键，使用 name() 作为键名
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
