/*
 * Sends one custom event through NearMeStatistics under the helper's app id, with a fixed "10000"
 * argument plus the given event id and fields.
 */
package com.heytap.nearx.taphttp.statitics

import android.content.Context
import com.heytap.statistics.NearMeStatistics
import com.heytap.statistics.event.CustomEvent
import query.Logger

object NearMeEventReporter {
    fun report(context: Context, logger: Logger, map: Map<String,String>, eventId : String): Boolean {
        try {
            NearMeStatistics.onBaseEvent(
                context, HttpStatHelper.appId,
                CustomEvent(
                    "10000",
                    eventId,
                    map
                )
            )
            logger.log("Statistics-Helper", "统计数据已通过1.0上报")
        } catch (e: Exception) {
            // 上报异常不影响业务
        } catch (e: Throwable) {
            // Ordinary exceptions count as success; only NoClassDefFoundError returns false, so
            // callers can tell the statistics classes failed to load.
            return e !is NoClassDefFoundError
        }
        return true
    }
}
