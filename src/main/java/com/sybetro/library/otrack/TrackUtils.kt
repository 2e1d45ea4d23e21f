/*
 * Sets up the tracking SDK and hands out one TrackApi instance to callers such as OTrackWrap. The
 * public flags must be set before init, because init copies them into the SDK config at that
 * moment. init runs staticInit before track is first read, so the lazy instance is created after
 * the SDK is configured.
 */
package com.sybetro.library.otrack

import android.app.Application
import android.content.Context
import android.util.Log
import com.oplus.nearx.track.TrackApi
import com.sybetro.library.openid.DeviceUtil

object TrackUtils {

    private const val TAG = "SLP-TRACK"

    /**
     * This is lazy, so inside init it is first built at track.init, after the TrackApi.staticInit call.
     * Any earlier read of trackApi would build it before that call.
     */
    private val track: TrackApi by lazy { TrackApi.getInstance(trackId) }

    var enableLog = false
    var enableTrackInCurrentProcess = false
    var enableTrackSdkCrash = false
    var defaultToDeviceProtectedStorage = false

    private const val region = "CN"
    private const val trackId: Long = 30081
    private const val trackKey = "YOUR_TRACK_APP_KEY"
    private const val trackSecret = "YOUR_TRACK_APP_SECRET"

    @JvmStatic
    fun init(ctx: Context) {
        Log.d(TAG, "Track init")

        val sdkConfig = TrackApi.SdkConfig.Builder(region)
            .enableLog(enableLog)
            .enableTrackInCurrentProcess(enableTrackInCurrentProcess)
            .enableTrackSdkCrash(enableTrackSdkCrash)
            .defaultToDeviceProtectedStorage(defaultToDeviceProtectedStorage)
            .build()

        // The application context is cast to Application, so a context whose applicationContext is
        // not an Application throws ClassCastException here.
        TrackApi.staticInit(ctx.applicationContext as Application, sdkConfig)

        val appKey: TrackApi.AppConfig = TrackApi.AppConfig.Builder(trackKey, trackSecret).build()
        track.init(appKey)
        Log.d(TAG, "OTrackCIda ${track.getClientId()}")
        val clientId = getClientId(ctx)
        Log.d(TAG, "OTrackCIdb $clientId")
        if (enableLog) {
            // This runs only when enableLog is true, and a null device id is passed as an empty
            // string.
            track.setClientId(if (clientId == null) "" else clientId)
        }
    }

    fun getClientId(ctx: Context): String? {
        return DeviceUtil.getDeviceID(ctx)
    }

    val trackApi: TrackApi
        get() = track

}
