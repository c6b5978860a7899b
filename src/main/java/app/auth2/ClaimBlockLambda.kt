/*
 * Passes the suspend API block to callApi with all three flags false.
 */
package app.auth2

import app.network.ApiResponse

suspend fun claimBlockLambda(outer : AuthRepository,block : suspend () -> ApiResponse<*>) {
	outer.callApi(false,false, false, { block() })
}
