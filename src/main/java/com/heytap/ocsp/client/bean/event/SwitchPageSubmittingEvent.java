package com.heytap.ocsp.client.bean.event;

/**
 * 切到反馈页的提交中列表
 */
public class SwitchPageSubmittingEvent {
}
