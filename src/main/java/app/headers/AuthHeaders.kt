package app.headers

/** The request headers with the dating token (AuthManager.getHeaders()), as the data sources name them. */
fun getAuthParams(authManager: AuthManager): Map<String, String> = authManager.getHeaders()

/**
 * This returns the same getHeaders() result as getAuthParams, under the name other data sources
 * use.
 */
fun getAuthToken(authManager: AuthManager): Map<String, String> = authManager.getHeaders()
