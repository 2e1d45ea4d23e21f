package netchain

import netmodel.ResolvedRequest
import netmodel.Response

/**
 * One step of a request chain: it may change the request and passes it on with proceed.
 */
interface ChainInterceptor {
    fun intercept(chain: Chain): Response

    interface Chain {
        fun request(): ResolvedRequest
        fun proceed(request: ResolvedRequest): Response
    }
}
