/*
 * Upload states of an account image, coded 1 to 3; 0 matches none of them.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 账号图片的上传状态。
 */
public enum OlcAccountImageStatus {
    STATUS_UPLOADING(1),
    STATUS_SUCCESS(2),
    STATUS_FAILED(3);

    public final int value;

    OlcAccountImageStatus(int value) {
        this.value = value;
    }
}
