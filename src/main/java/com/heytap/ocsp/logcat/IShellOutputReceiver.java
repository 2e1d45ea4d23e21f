/*
 * Declares a byte-range output sink with flush and cancellation queries.
 */
package com.heytap.ocsp.logcat;

public interface IShellOutputReceiver {

    public void addOutput(byte[] data, int offset, int length);

    public void flush();

    public boolean isCancelled();
}
