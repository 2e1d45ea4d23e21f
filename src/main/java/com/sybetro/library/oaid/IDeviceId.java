/*
 * A reader reports whether it can give an OAID and delivers results through either callback type.
 */
package com.sybetro.library.oaid;

/**
 * One phone maker's way of reading the OAID.
 */
public interface IDeviceId {
    boolean supportOAID();

    void doGet(IOAIDGetter getter);

    void doGet(IGetter getter);
}
