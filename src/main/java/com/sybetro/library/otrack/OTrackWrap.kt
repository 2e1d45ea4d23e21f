/*
 * Gathers key/value pairs into one JSON object and sends them as a single event through the shared
 * TrackApi from TrackUtils; createTrack must set a name before commit, and push flushes what the
 * SDK has queued.
 */
package com.sybetro.library.otrack

import com.oplus.nearx.track.TrackApi
import com.sybetro.library.common.log.Logs
import org.json.JSONException
import org.json.JSONObject

class OTrackWrap {

    private val jsonObject = JSONObject()

    private var mName: String? = null

    fun add(k: String, v: Any) {
        try {
            jsonObject.put(k, v)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    fun commit() {
        Logs.DEBUG.log(
            "Slp-Track", "commit[" + mName + "] " + jsonObject
        )
        val trackApi: TrackApi = TrackUtils.trackApi
        // If createTrack was never called, no event is sent and only the log line appears.
        mName?.let { trackApi.track("100001", it, jsonObject) }
    }

    fun createTrack(name: String){
        mName = name
    }

    fun push() {
        Logs.DEBUG.log("Slp-Track", "push $jsonObject")
        TrackUtils.trackApi.flush()
    }

    fun remove(k: String) {
        jsonObject.remove(k)
    }
}
