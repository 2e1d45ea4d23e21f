/*
 * As an interceptor it passes the chain's request straight to proceed. collectInterceptors lists
 * this object first, then each registered interceptor that is also a ChainInterceptor.
 */
package query

import netchain.ChainInterceptor
import netmodel.Response
import nethttp.Interceptor

/**
 * A chain of interceptors to be applied to a request.
 */
class InterceptorChain(client: QueryClient) : Interceptor, ChainInterceptor {
    private val interceptors = mutableListOf<Interceptor>()
    
    override fun intercept(chain: ChainInterceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
    
    fun collectInterceptors(): List<ChainInterceptor> {
        val result = mutableListOf<ChainInterceptor>()
        // This object is added first, so the returned list is never empty.
        result.add(this)
        
        for (interceptor in interceptors) {
            if (interceptor is ChainInterceptor) {
                result.add(interceptor)
            }
        }
        
        return result
    }
}
