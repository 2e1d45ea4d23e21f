/*
 * Signals a user cancel under sdkError with the message "Cancel"; EngineComponent treats it
 * specially.
 */
package com.ai.slp.library.base.exception;

/**
 * 用户主动取消异常
 */
public class SlpCancelException extends SlpRuntimeException {
    public SlpCancelException() {
        super(ErrorConstants.sdkError, "Cancel");
    }
}
