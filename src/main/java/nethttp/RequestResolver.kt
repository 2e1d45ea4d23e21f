/*
 * Turns an original URL string into a ResolvedRequest.
 */
package nethttp

import netmodel.ResolvedRequest

interface RequestResolver {
    fun resolveRequest(originUrl: String): ResolvedRequest
}
