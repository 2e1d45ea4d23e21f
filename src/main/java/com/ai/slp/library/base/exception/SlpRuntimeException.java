/*
 * A runtime exception that carries an ErrorInfo built from an ErrorSpec, and logs a warning every
 * time one is constructed.
 */
package com.ai.slp.library.base.exception;

import com.sybetro.library.common.log.Logs;

public class SlpRuntimeException extends RuntimeException {

    final ErrorInfo info;

    public SlpRuntimeException(ErrorSpec spec, String message) {
        this(spec, message, null);
    }

    public ErrorInfo getErrorInfo() {
        return info;
    }

    public SlpRuntimeException(ErrorSpec spec, String message, Throwable cause) {
        super(message, cause);
        // Runs after super, so the ErrorInfo sees this exception with its message and cause
        // already set.
        info = new ErrorInfo(spec, this);
        Logs.WARNS.logSplit(getClass().getName(), null, 1, 0, "NewException::" + this);
    }

    public SlpRuntimeException(ErrorSpec spec, Throwable cause) {
        // cause must be non-null, since its message is read before delegating.
        this(spec, cause.getMessage(), cause);
    }
}
