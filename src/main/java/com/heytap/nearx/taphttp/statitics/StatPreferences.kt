/*
 * Exposes report-enabled checking, shared preferences access and refreshing around a key resolved
 * lazily on first use.
 */
package com.heytap.nearx.taphttp.statitics

import android.content.SharedPreferences

class StatPreferences {
    private var lazyKey: Lazy<String>? = null

    /**
     * lazyKey must be assigned before this is called.
     */
    private fun getKey(): String = lazyKey!!.value

    fun isReportEnabled(): Boolean {
        throw NullPointerException()
    }

    fun getSharedPreferences(): SharedPreferences {
        throw NullPointerException()
    }

    fun refresh() {
        throw NullPointerException()
    }

    companion object
}
