/*
 * Holds the Android resource id of the app_name string as a constant, in a class that cannot be
 * instantiated.
 */
package com.ai.slp.library.android;

public final class R$string {

    private R$string() {
    }

    public static final int app_name = 2131821165;
}
