package nethttp

import com.heytap.nearx.net.b_2
import com.heytap.nearx.net.c_2

interface CallFactory {
    /**
     * Each request maps to one call object.
     */
    fun newCall(request: b_2): c_2
}
