/*
 * Contract for sending one statistics event with its tag, log level and fields.
 */
package com.heytap.nearx.taphttp.statitics

import android.content.Context

interface StatisticsReporter {
    fun report(
        context: Context,
        logLevel: Int,
        eventID: String,
        tag: String,
        eventMap: Map<String, String>
    )

}
