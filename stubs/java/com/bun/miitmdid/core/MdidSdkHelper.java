package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * Stand-in for the MSA OAID SDK (vendor AAR, not served). The OAID comes from a phone maker's
 * identifier service, which this device does not have: the listener is told that no OAID is
 * supported.
 */
public class MdidSdkHelper {
    /** Result code: the device's maker offers no identifier service. */
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        };
        if (listener != null) {
            listener.OnSupport(false, supplier);
        }
        return INIT_ERROR_MANUFACTURER_NOSUPPORT;
    }
}
