/*
 * Contract for an error: an integer code plus a name.
 */
package com.ai.slp.library.base.exception;

public interface ErrorSpec {
    int getCode();

    String getName();
}
