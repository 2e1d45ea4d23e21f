/*
 * Shared error specs; the derived ones append a two-digit suffix to sdkError's code, giving 103
 * for resultError and 102 for networkError.
 */
package com.ai.slp.library.base.exception;

public interface ErrorConstants {
    ErrorSpec rootError = new ErrorCode(1, "ERROR");
    // SDK错误
    ErrorSpec sdkError = new ErrorCode(1, "ERROR_SDK");
    ErrorSpec resultError = new ErrorCode(sdkError, "03", "ERROR_RESULT");
    ErrorSpec networkError = createNetworkError();

    static ErrorSpec createNetworkError() {
        ErrorSpec authError = new ErrorCode(sdkError, "01", "ERROR_AUTH");
        return new ErrorCode(sdkError, "02", "ERROR_NETWORK");
    }
}
