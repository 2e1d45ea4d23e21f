package nethttp

import com.heytap.nearx.taphttp.core.HeyCenter

fun HeyCenter.setDefaultUserAgent(userAgent: String) {
    // The user agent is captured here; changing it needs another call.
    l(UserAgentInterceptor::class.java, object : UserAgentInterceptor {
        override fun getUserAgent(): String = userAgent
    })
}
