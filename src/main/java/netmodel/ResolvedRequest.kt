package netmodel

/**
 * A request whose original URL has been turned into the address to call.
 */
data class ResolvedRequest(val originUrl: String, val url: String)
