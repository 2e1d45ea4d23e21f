/*
 * Chooses an IDeviceId by matching Build.MANUFACTURER, lower-cased with the root locale, against
 * fixed substrings. Each call builds a new reader. The fallback reader answers every request at
 * once, on the calling thread, through the getter's error callback.
 */
package com.sybetro.library.oaid;

import android.content.Context;
import android.os.Build;

import com.sybetro.library.oaid.impl.VivoDeviceIdImpl;
import com.sybetro.library.oaid.impl.XiaomiDeviceIdImpl;

import java.util.Locale;

/**
 * Picks the OAID reader for the phone's maker; makers without one get a reader that supports no
 * OAID.
 */
public class DeviceID {
    public static IDeviceId with(Context context) {
        // Locale.ROOT makes the lower-casing independent of the device language. A null
        // manufacturer matches none of the substrings.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (manufacturer.contains("vivo")) {
            return new VivoDeviceIdImpl(context);
        }
        // Either substring selects the same reader.
        if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
            return new XiaomiDeviceIdImpl(context);
        }
        return new IDeviceId() {
            @Override
            public boolean supportOAID() {
                return false;
            }

            @Override
            public void doGet(IOAIDGetter getter) {
                getter.onOAIDGetError(new UnsupportedOperationException("no OAID on " + Build.MANUFACTURER));
            }

            @Override
            public void doGet(IGetter getter) {
                getter.onDeviceIdGetError(new UnsupportedOperationException("no OAID on " + Build.MANUFACTURER));
            }
        };
    }
}
