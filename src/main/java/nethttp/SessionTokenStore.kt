/*
 * Holds a session token and refresh token, and fetches a token asynchronously via callback.
 */
package nethttp

import app.function.ResultCallback

interface SessionTokenStore {
    val token: String
    fun fetchToken(callback: ResultCallback<String?>)
    fun getRefreshToken(): String
}
