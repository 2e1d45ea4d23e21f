package com.opos.process.bridge.provider;

/**
 * Stand-in for the process bridge's dispatch failure (the maker's IPC library, not to be had here):
 * the call could not reach the target app.
 */
public class BridgeDispatchException extends Exception {
    public BridgeDispatchException(String message) {
        super(message);
    }
}
