/*
 * Callback pair for an OAID lookup: one method gets the value, the other the failure.
 */
package com.sybetro.library.oaid;

/**
 * Result of an OAID lookup.
 */
public interface IOAIDGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
