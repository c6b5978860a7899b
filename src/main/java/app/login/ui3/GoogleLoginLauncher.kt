/*
 * When invoked, this starts a Google sign-in through the Auth0 web auth flow. First it stores a
 * new trace in AppState.googleLoginTrace, which SocialLoginCallback ends when the result comes
 * back. It sends the Google login analytics in a separate coroutine. It then wraps a
 * SocialLoginCallback, built from the success, navigation and failure arguments, in a
 * CredentialsCallback and gives that to the web auth flow as its result handler.
 */
package app.login.ui3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.nav.Logger2
import app.analytics3.AppState
import app.support.AppConfig
import app.support.CredentialsCallback
import com.auth0.android.Auth0
import com.auth0.android.provider.WebAuthProvider
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launch Google login process with callback handled internally
 */
internal class GoogleLoginLauncher(
    private val scope: CoroutineScope,
    private val context: Context,
    private val userPreference: UserDataPreference,
    private val onSuccess: (socialId: String, socialEmailAddress: String, socialProvider: SocialProvider) -> Unit,
    private val source: String,
    private val navigator: androidx.navigation.NavController,
    private val tag: String,
    private val onFailure: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    private val failureMessage: String
): () -> Unit {
    override fun invoke() {
        // The trace must be set before login starts, because the result callback ends it.
        AppState.googleLoginTrace = Logger2.begin("Log In With Google")
        // This runs as its own coroutine, so the login start does not wait for analytics.
        scope.launch { GoogleLoginAnalytics(userPreference)() }
        val socialLoginCallback = SocialLoginCallback(
            onSuccess, source, navigator, tag, onFailure, failureMessage
        )
        val account = Auth0.getInstance(AppConfig.clientId, AppConfig.domain)
        // A new Auth0 account is built from the AppConfig client id and domain on each call. The
        // google-oauth2 connection picks the provider, and offline_access asks for a refresh token
        // along with the OpenID profile and email.
        WebAuthProvider.login(account)
            .withConnection("google-oauth2")
            .withScheme("com.galberio.mobile.android")
            .withScope("openid email profile offline_access")
            .start(context, CredentialsCallback(socialLoginCallback))
    }
}
