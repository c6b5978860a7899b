/*
 * Gets startup data using headers built from the input and the stored id token.
 */
package app.auth2

import app.auth.token.AuthTokens
import app.support.buildAuthHeaders

suspend fun countryLoadLambda(outer : AuthRepository, input : String): Any? {
	return outer.apiService.callStartup(buildAuthHeaders(input, AuthTokens.store.getIdToken(outer.dataStore) as String))
}
