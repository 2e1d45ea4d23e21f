/*
 * Adds each map entry as an attribute of one TrackEvent and commits it to the helper app id's
 * TrackContext. Ordinary exceptions count as success, and only NoClassDefFoundError returns false.
 */
package com.heytap.nearx.taphttp.statitics

import com.heytap.nearx.track.NearxTrackHelper
import com.heytap.nearx.track.TrackContext
import com.heytap.nearx.track.event.TrackEvent
import query.Logger

object NearxTrackReporter {
    fun report(logger: Logger, map: Map<String, String>, eventId: String): Boolean {
        try {
            // Before the track SDK is initialised nothing is sent, yet the method still returns
            // true.
            if (NearxTrackHelper.hasInit) {
                val tapUXStatisticsBean = TrackEvent<Any>("", eventId)
                map.forEach { entry ->
                    tapUXStatisticsBean.add(entry.key, entry.value)
                }
                tapUXStatisticsBean.commit(TrackContext.get(HttpStatHelper.appId))
                logger.log("Statistics-Helper", "统计数据已通过2.0上报")
            }
        } catch (e: Exception) {
            // 上报异常不影响业务
        } catch (e: Throwable) {
            return e !is NoClassDefFoundError
        }
        return true
    }
}
