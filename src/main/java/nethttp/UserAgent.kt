/*
 * Registers a UserAgentInterceptor with HeyCenter that always returns the given userAgent string.
 */
package nethttp

import com.heytap.nearx.taphttp.core.HeyCenter

fun HeyCenter.setDefaultUserAgent(userAgent: String) {
    regComponent(UserAgentInterceptor::class.java, object : UserAgentInterceptor {
        override fun getUserAgent(): String = userAgent
    })
}
