/*
 * Gives each download/install state a stable int code: 0 to 6 are the normal steps, and -1 to -4
 * are the states that block a download.
 */
package com.heytap.ocsp.client.constants;

/**
 * @Describe 应用安装包的下载/安装状态，value 保存在 TaskApk.state 等字段中；负值为不可下载的状态
 */
public enum InstallStatus {
    DOWNLOAD(0),
    DOWNLOADING(1),
    CONTINUE(2),
    RETRY(3),
    INSTALL(4),
    UPDATE(5),
    OPEN(6),
    URL_NULL(-1),
    NOT_SUIT_PHONE(-2),
    LINK_ERROR(-3),
    LIMIT(-4);

    public final int value;

    InstallStatus(int value) {
        this.value = value;
    }
}
