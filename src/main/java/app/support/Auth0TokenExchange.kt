package app.support

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exchanges the stored Auth0 refresh token ([code], what AuthRepository's auth0 session refresh
 * hands to auth.token.TokenRepository) at the Auth0 tenant for a new ID token and refresh token,
 * with the scheme and scopes MainActivity's renewal asks for. The tenant keeps the old refresh
 * token when it rotates none. Throws when the tenant refuses.
 */
suspend fun exchangeCodeForTokens(code: String): Pair<String, String> = withContext(Dispatchers.IO) {
    val credentials = AuthenticationAPIClient(Auth0(AppConfig.clientId, AppConfig.domain))
        .renewAuth(code)
        .addParameter("scheme", "com.galberio.mobile.android")
        .addParameter("scope", "openid email profile offline_access")
        .execute()
    credentials.idToken to (credentials.refreshToken ?: code)
}
