package netmodel

/**
 * What a chain of interceptors answers for a request.
 */
data class Response(val request: ResolvedRequest, val code: Int, val body: String?)
