/*
 * An immutable code-and-name pair that implements ErrorSpec; the second constructor builds a child
 * code by appending a decimal suffix to the parent code's digits.
 */
package com.ai.slp.library.base.exception;

public class ErrorCode implements ErrorSpec {

    final int code;
    final String name;

    public ErrorCode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    public ErrorCode(ErrorSpec spec, String schemaSuffix, String name) {
        // The join is text, not arithmetic: code 1 with "03" gives "103", which parses to 103. A
        // non-numeric suffix or a result past int range makes parseInt throw
        // NumberFormatException.
        this.code = Integer.parseInt(spec.getCode() + schemaSuffix);
        this.name = name;
    }
}
