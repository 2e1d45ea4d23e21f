/*
 * Opens OkHttp WebSockets through one lazily created client with 5-second timeouts, shared by
 * every call. openSignedSocket adds authentication headers and a random requestId, merges the
 * caller's headers, then delegates to openSocket. openSocket turns the header map into a request,
 * logs the URL and headers, and connects.
 */
package com.ai.slp.library.utils

import com.sybetro.library.common.Utils
import com.sybetro.library.common.log.Logs
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

object NetBuild {

    private val okhttpClientLazy = lazy {
        OkHttpClient.Builder().apply {
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
            connectTimeout(5, TimeUnit.SECONDS)
        }
            .addInterceptor(Interceptor {
                // Strips sec-websocket-extensions from every request, so the WebSocket handshake
                // offers no extension.
                it.proceed(it.request().newBuilder().removeHeader("sec-websocket-extensions").build())
            })
            .build()
    }

    fun getOkHttpClient() = getCachedClient()

    fun openSignedSocket(
        url: String,
        appkey: String,
        scretKey: String,
        map: Map<String, String>?,
        lister: WebSocketListener
    ): WebSocket {
        val appHeads = HashMap<String, String>()
        val time = "${System.currentTimeMillis()}"
        // The MD5 of this string, with time in epoch milliseconds, is sent as the sign header
        // alongside appKey and time.
        val sign = "appKey=$appkey&secretKey=$scretKey&time=$time"
        appHeads.apply {
            put("appKey", appkey)
            put("time", time)
            put("sign", Utils.md5(sign))
        }
        val requstId = UUID.randomUUID().toString()
        appHeads["requestId"] = requstId

        val newHeads = if (map != null) {
            // On duplicate keys the caller's value replaces the generated one, including
            // requestId.
            appHeads + map
        } else {
            appHeads
        }
        return openSocket(url, newHeads, lister)
    }

    fun openSocket(url: String, headers: Map<String, String>, lister: WebSocketListener): WebSocket {
        val newHeadStr = Request.Builder()
        headers.forEach {
            // addHeader appends rather than replaces, so each map entry becomes its own header
            // line.
            newHeadStr.addHeader(it.key, it.value)
        }
        val request = newHeadStr.url(url).build()
        Logs.INFOS.log("WS_URL:[$url] HEAD:[$headers]")
        return getOkHttpClient().newWebSocket(request, lister)
    }

    private fun getCachedClient() = okhttpClientLazy.value
}
