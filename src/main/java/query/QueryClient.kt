package query

/**
 * The client an InterceptorChain serves; its interceptors run in the order they were added.
 */
class QueryClient
