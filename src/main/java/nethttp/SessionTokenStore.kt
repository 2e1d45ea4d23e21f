package nethttp

import app.network.callback.StringCallback

interface SessionTokenStore {
    val token: String
    /**
     * The result arrives through the callback and may be null.
     */
    fun fetchToken(callback: StringCallback<String?>)
    fun getRefreshToken(): String
}
