package com.opos.process.bridge.provider;

/**
 * Stand-in for the process bridge's execution failure (the maker's IPC library, not to be had
 * here): the target app was reached but did not carry the call out.
 */
public class BridgeExecuteException extends Exception {
    /** The target app offers no such module or method. */
    public static final int CODE_NOT_SUPPORTED = 101;

    private final int code;

    public BridgeExecuteException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
