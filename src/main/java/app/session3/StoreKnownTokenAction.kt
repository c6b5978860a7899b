/*
 * Picks the logged-out or logged-in token set according to the saved login status, swaps in the
 * owner's refresh token, and writes the result as JSON to a secure string in the owner's data
 * store.
 */
package app.session3

import app.support.PreferenceRepository
import app.support.TokenProvider
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.LoginStatus

class StoreKnownTokenAction(
    private val owner: AuthSessionViewModel
) {
    suspend fun execute() {
        val userPreference = PreferenceRepository.getUserPreference(owner.dataStore)

        // Any status other than LoggedOut reads the logged-in tokens.
        val current = if (userPreference.loginStatus == LoginStatus.LoggedOut) {
            TokenProvider.tokenStoreReader.getLoggedOutTokens(owner.dataStore)
        } else {
            TokenProvider.tokenStoreReader.getLoggedInTokens(owner.dataStore)
        }

        // Stores the current tokens again, with the owner's refresh token, under the known-token key.
        val updated = current.copy(refreshToken = owner.refreshToken)
        val json = jacksonObjectMapper().writeValueAsString(updated)

        owner.dataStore.putSecureString("Oauth_preference_Known", json)
    }
}
