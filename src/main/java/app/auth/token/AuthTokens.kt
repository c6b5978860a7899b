/*
 * Keeps the signed-in user's id and refresh tokens in secure storage, mirrors them into AppConfig,
 * and decodes the stored id token into an Auth0Data record. The save methods write storage first
 * and then update AppConfig; clearing blanks the AppConfig fields and then removes both keys.
 * Reads take the first value the secure-string flow emits, so a missing key reads as an empty
 * string.
 */
package app.auth.token

import auth0.Auth0Data
import com.auth0.android.jwt.JWT
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.first as firstValue
import app.support.AppConfig
import app.support.TokenProvider
import app.support.logError
import java.util.Date

object AuthTokens {
    /**
     * One shared AuthTokenStore; the store keeps no fields of its own, so all state lives in the
     * DataStoreManager passed in and in AppConfig.
     */
    val store = AuthTokenStore()

    // The stored access token and the signed-in user's id token, as the repositories read them.
    suspend fun get(dataStore: DataStoreManager) = TokenProvider.getTokenData(dataStore)
    suspend fun getIdToken(dataStore: DataStoreManager) = store.getIdToken(dataStore)

    class AuthTokenStore {
        suspend fun clearStoredTokens(dataStore: DataStoreManager) {
            // The AppConfig copies are blanked here, before the two stored keys are removed.
            AppConfig.idToken = ""
            AppConfig.refreshToken = ""
            dataStore.removeKey("known_auth0_id_token")
            dataStore.removeKey("known_auth0_refresh_token")
        }

        suspend fun getScopes(dataStore: DataStoreManager): List<String> {
            // Falls back to an empty list when parseUserInfo returns null or the token has no
            // audience.
            return parseUserInfo(dataStore)?.audience ?: ArrayList()
        }

        suspend fun parseUserInfo(dataStore: DataStoreManager): Auth0Data? {
            // Any failure, such as JWT rejecting an empty or malformed stored token, is logged and
            // returned as null instead of being thrown.
            return try {
                val token = getIdToken(dataStore)
                val refreshToken = getRefreshToken(dataStore)
                val jwt = JWT(token)

                // Claims that are missing become empty strings rather than null.
                val fname = jwt.getClaim("name").asString() ?: ""
                val userId = jwt.getClaim("nickname").asString() ?: ""
                val upsUuid = jwt.getClaim("https://identity.galberio.com/ups-uuid").asString() ?: ""
                val userEmail = jwt.getClaim("https://identity.galberio.com/social_email").asString() ?: ""
                // Unlike the claims above, issuer, issuedAt and expiresAt go through toString, so
                // a missing value gives the text "null".
                val issuer = jwt.issuer.toString()
                val expiresAt = jwt.expiresAt
                // True once the expiry date has passed, or when the token carries no expiry date
                val isExpired = expiresAt?.let { !it.after(Date()) } ?: true
                val audience = jwt.audience

                Auth0Data(
                    auth0Token = token,
                    refreshToken = refreshToken,
                    fullName = fname,
                    userName = userId,
                    uuid = upsUuid,
                    socialEmail = userEmail,
                    issueDate = jwt.issuedAt.toString(),
                    expiryDate = expiresAt.toString(),
                    isValid = !isExpired,
                    audience = audience
                )
            } catch (e: Exception) {
                e.logError()
                null
            }
        }

        suspend fun getIdToken(dataStore: DataStoreManager): String {
            // firstValue suspends until the flow emits once, and orEmpty turns an absent value
            // into an empty string.
            return dataStore.observeSecureString("known_auth0_id_token").firstValue().orEmpty()
        }

        suspend fun getRefreshToken(dataStore: DataStoreManager): String {
            return dataStore.observeSecureString("known_auth0_refresh_token").firstValue().orEmpty()
        }

        suspend fun saveTokens(dataStore: DataStoreManager, idToken: String, refreshToken: String) {
            dataStore.putSecureString("known_auth0_id_token", idToken)
            dataStore.putSecureString("known_auth0_refresh_token", refreshToken)
            AppConfig.setToken(idToken)
            AppConfig.refreshToken = refreshToken
        }

        // Replaces only the id token and leaves the stored refresh token unchanged.
        suspend fun saveIdToken(dataStore: DataStoreManager, idToken: String) {
            dataStore.putSecureString("known_auth0_id_token", idToken)
            AppConfig.setToken(idToken)
        }

        suspend fun saveRefreshToken(dataStore: DataStoreManager, refreshToken: String) {
            dataStore.putSecureString("known_auth0_refresh_token", refreshToken)
            AppConfig.refreshToken = refreshToken
        }
    }
}
