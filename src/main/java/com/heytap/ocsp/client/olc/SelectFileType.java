/*
 * Each attachment kind carries a fixed int code from 1 to 4 in value, independent of ordinal().
 */
package com.heytap.ocsp.client.olc;

/**
 * 附件类型（图片/视频/文件/日志），与服务端附件类型 1/2/3 一致
 */
public enum SelectFileType
{
    IMAGE(1), // 图片
    VIDEO(2), // 视频
    FILE(3), // 文件
    LOG(4); // 日志

    public final int value;

    SelectFileType(int value) {
        this.value = value;
    }
}
