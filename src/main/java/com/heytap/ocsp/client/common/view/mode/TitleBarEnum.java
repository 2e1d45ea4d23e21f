/*
 * Plain style constants with no fields or behaviour of their own.
 */
package com.heytap.ocsp.client.common.view.mode;

/**
 * 标题栏样式，BaseActivity 按样式显示标题栏的各部分；NONE 隐藏整个标题栏。
 */
public enum TitleBarEnum {
    NORMAL,
    MAIN_OTHER,
    SETTING,
    RIGHT_ICON,
    RIGHT_TEXT,
    ACCOUNT,
    ONLY_SEARCH,
    SEARCH,
    NONE
}
