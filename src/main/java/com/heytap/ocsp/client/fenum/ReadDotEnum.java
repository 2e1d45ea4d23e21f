/*
 * Kinds of read marker, identified by the constant alone, with no code.
 */
package com.heytap.ocsp.client.fenum;

/**
 * 已读红点类型。
 */
public enum ReadDotEnum {
    DOT_MESSAGE
}
