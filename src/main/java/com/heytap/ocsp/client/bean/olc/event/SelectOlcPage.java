package com.heytap.ocsp.client.bean.olc.event;

/**
 * 打开 OLC 模块页
 */
public class SelectOlcPage {
}
