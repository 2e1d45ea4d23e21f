/*
 * Extends IOException, so any IOException handler also catches it, with the message unchanged.
 */
package com.heytap.ocsp.client.network.exception;

import java.io.IOException;

/**
 * 请求发出前发现没有可用网络时抛出，由 ErrorMessages 显示为“无网络”
 */
public class CustomIOException extends IOException {

    public CustomIOException(String message) {
        super(message);
    }
}
