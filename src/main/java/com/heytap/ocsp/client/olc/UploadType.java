/*
 * Upload mode codes: 0 Wi-Fi, 1 wait for Wi-Fi, 2 mobile data.
 */
package com.heytap.ocsp.client.olc;

/**
 * 上传方式（wifi上传/等待wifi上传/流量上传）
 */
public enum UploadType
{
    WIFI_UPLOAD(0), // wifi上传
    WAIT_WIFI_UPLOAD(1), // 等待wifi上传
    DATA_UPLOAD(2); // 流量上传

    public final int value;

    UploadType(int value) {
        this.value = value;
    }
}
