/*
 * Creates a Call that will execute a given Request.
 */
package nethttp

import com.heytap.nearx.net.Call
import com.heytap.nearx.net.Request

interface CallFactory {
    fun newCall(request: Request): Call
}
