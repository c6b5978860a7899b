/*
 * Turns a token renewal callback into a suspended coroutine's result. On success it stores the ID
 * token and the refresh token's text in AppConfig, logs, and resumes with the pair (ID token,
 * refresh token); a null refresh token becomes the text "null". On failure it clears the stored
 * token, logs, and resumes with the error.
 */
package app.support

import com.auth0.android.callback.Callback as AuthCallback
import com.auth0.android.authentication.AuthenticationException as AuthError
import app.nav.Logger2
import com.auth0.android.result.Credentials
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RenewTokenCallback(private val continuation: Continuation<Pair<String, String>>) : AuthCallback<Credentials, AuthError> {
    override fun onFailure(error: AuthError) {
        AppConfig.authToken = ""
        "auth0 renew token failed ${error.message}".log()
        Logger2.event("Auth0 Renew Token Failed").send()
        // A Continuation can be resumed only once, so each callback instance must get just one
        // onFailure or onSuccess call.
        continuation.resumeWithException(error)
    }

    override fun onSuccess(credentials: Credentials) {
        // The stored token and refresh token are updated before resuming, so code that runs after the
        // resume reads the new values.
        AppConfig.updateAuthToken(credentials.idToken)
        AppConfig.tokenExpiry = "${credentials.refreshToken}"
        "auth0 renew token success".log()
        Logger2.event("Auth0 Renew Token Success").send()
        continuation.resume(Pair(credentials.idToken, "${credentials.refreshToken}"))
    }
}
