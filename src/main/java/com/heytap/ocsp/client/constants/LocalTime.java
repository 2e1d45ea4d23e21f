/*
 * A single Locale constant, so every date formatter uses the same one.
 */
package com.heytap.ocsp.client.constants;

import java.util.Locale;

/**
 * @Describe 日期格式化使用的区域，服务端时间按中国区域格式收发
 */
public class LocalTime {

    public static final Locale LOCAL_TIME = Locale.CHINA;

}
