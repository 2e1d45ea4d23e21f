/*
 * Single-method callback through which BasicSDK delivers its asynchronously built results.
 */
package com.heytap.ocsp.dcs;

public interface IBasicListener<T> {
    void onComplete(T t);
}
