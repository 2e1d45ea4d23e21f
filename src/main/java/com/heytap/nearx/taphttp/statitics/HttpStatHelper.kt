/*
 * Holds the stats switch and the settings preferences given at construction; neither can be
 * replaced afterwards.
 */
package com.heytap.nearx.taphttp.statitics

import android.content.SharedPreferences

/**
 * Whether HTTP statistics are reported and the preferences that hold their settings; appId is the
 * id the reporters send under.
 */
class HttpStatHelper(private val preferences: SharedPreferences, private val enabled: Boolean) {

    fun isEnabled(): Boolean = enabled

    fun getPreferences(): SharedPreferences = preferences

    companion object {
        /**
         * JvmStatic gives Java a static getAppId and setAppId. The value is shared by the whole
         * process and stays 0 until something sets it.
         */
        @JvmStatic
        var appId: Long = 0L
    }
}
