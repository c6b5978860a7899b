/*
 * This handles the result of the social web login started by GoogleLoginLauncher. First it ends
 * the trace that the launcher stored in AppState, then logs the result type. It then branches on
 * the ScreenState. Pending passes credential values to onSuccess with GOOGLE as the provider. Done
 * stores token values in AppConfig and navigates to the social sign-up screen. Any other state
 * shows failureMessage through onFailure as a short snackbar with the type failed.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import app.nav.Logger2
import app.analytics3.AppState
import app.support.AppConfig
import app.support.ScreenState
import com.auth0.android.result.Credentials
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import org.json.JSONObject

internal class SocialLoginCallback(
    private val onSuccess: (socialId: String, socialEmailAddress: String, socialProvider: SocialProvider) -> Unit,
    private val source: String,
    private val navigator: androidx.navigation.NavController,
    private val tag: String,
    private val onFailure: (message: String, duration: SnackbarDuration, type: String) -> Unit,
    private val failureMessage: String
): (ScreenState, JSONObject?, Credentials?) -> Unit {

    override fun invoke(type: ScreenState, user: JSONObject?, credentials: Credentials?) {
        // With the safe call, nothing is ended if no trace was stored.
        AppState.googleLoginTrace?.end()
        // This begins and at once ends a trace whose name carries the result type.
        Logger2.begin("Social login auth callback type : $type").end()

        when (type) {
            ScreenState.Pending -> {
                // Null credentials or null fields become empty strings, so onSuccess never gets
                // null.
                val socialIdToken = credentials?.idToken.orEmpty()
                val socialEmailAddress = credentials?.refreshToken.orEmpty()
                onSuccess.invoke(socialIdToken, socialEmailAddress, SocialProvider.GOOGLE)
            }
            ScreenState.Done -> {
                val accessToken = credentials?.idToken
                val idToken = credentials?.refreshToken

                // If user is null, nothing is stored and no navigation happens.
                if (user != null) {
                    // JSONObject.get throws if the key is missing. The cast fails if the value is
                    // not a string, for example JSONObject.NULL.
                    val email =
                        (user.get("https://identity.galberio.com/social_email") as String?).orEmpty()
                    val firstName = (user.get("name") as String?).orEmpty()
                    AppConfig.idToken = "$idToken"
                    // AppConfig is shared state, so these values stay set after this callback
                    // returns.
                    AppConfig.socialLinkInfo.isSocialLink = true
                    AppConfig.socialLinkInfo.socialIdToken = accessToken.orEmpty()
                    val destination =
                        LoginAndSignUpDestination.SocialSignUpScreen(
                            true,
                            source,
                            email,
                            accessToken,
                            firstName,
                            tag
                        )
                    // The first argument, true, and the tag are passed through unchanged to the
                    // sign-up destination.
                    navigator.navigate(destination)
                }
            }
            else -> {
                // Trigger Social Login Error
                onFailure.invoke(failureMessage, SnackbarDuration.Short, "failed")
            }
        }
    }
}
