/*
 * Delegates to refreshTokenIfNeeded and returns its result unchanged.
 */
package app.auth2

suspend fun countrySuspendLambda(outer : AuthRepository): Any? {
	return outer.refreshTokenIfNeeded()
}
