/*
 * Converts the fields to a JSONObject and tracks them through the TrackApi instance with the given
 * event group and event id. Ordinary exceptions count as success, and only NoClassDefFoundError
 * returns false.
 */
package com.heytap.nearx.taphttp.statitics

import com.oplus.nearx.track.TrackApi
import org.json.JSONObject
import query.Logger

object OplusTrackReporter {
    private fun toJsonObject(map: Map<String, String>): JSONObject {
        val jsonObject = JSONObject()
        map.forEach {
            // The empty-string fallback only matters for null values that arrive through Java
            // callers.
            jsonObject.put(it.key, it.value ?: "")
        }
        return jsonObject
    }

    fun report(
        logger: Logger,
        eventGroup: String,
        map: Map<String, String>,
        eventId: String
    ): Boolean {
        try {
            val eventMapJson = toJsonObject(map)
            TrackApi.getInstance(20214L)
                .track(eventGroup, eventId, eventMapJson)
            logger.log("Statistics-Helper", "统计数据已通过3.0上报")
        } catch (e: Exception) {
            // 上报异常不影响业务
        } catch (e: Throwable) {
            return e !is NoClassDefFoundError
        }
        return true
    }
}
