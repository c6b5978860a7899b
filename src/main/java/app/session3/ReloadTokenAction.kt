/*
 * Saves the owner's tokenToSave as the refresh token, then has the owner reload its state.
 */
package app.session3

import app.auth.token.AuthTokens

class ReloadTokenAction(
    private val owner: AuthSessionViewModel
) {
    suspend fun execute() {
        AuthTokens.store.saveRefreshToken(
            owner.dataStore,
            owner.tokenToSave
        )

        owner.loadState()
    }
}
