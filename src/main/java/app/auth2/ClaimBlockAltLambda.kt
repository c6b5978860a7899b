/*
 * Passes the suspend API block to callApiDefault with a false flag.
 */
package app.auth2

import app.network.ApiResponse

suspend fun claimBlockAltLambda(outer : AuthRepository,block : suspend () -> ApiResponse<*>) {
	outer.callApiDefault(false, { block() })
}
