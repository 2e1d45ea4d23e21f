package nethttp

/**
 * Supplies the User-Agent header value for requests.
 */
interface UserAgentInterceptor {
    fun getUserAgent(): String
}
