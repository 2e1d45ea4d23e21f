package com.heytap.ocsp.client.bean.event;

/**
 * OLC 草稿/提交状态刷新
 */
public class OlcRefreshEvent {
}
