package nethttp

/**
 * Marker for what can be added to a request chain.
 */
interface Interceptor
