/*
 * A one-argument callback with two behaviours, picked by kind. Kind 0 is a text-change handler: it
 * stores the new String in the shared MutableState and then forwards it to the callback. Any other
 * kind builds a navigation graph. It registers eleven login and sign-up destinations, each keyed
 * by its LoginAndSignUpDestination type and each given the same NavHostController and the same
 * three-argument function.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import login.CreateProfileContent
import login.EmailPinValidationContent
import login.LinkProfileContent
import login.ReAcceptanceUtaContent
import login.ResetPasswordContent
import login.ResetUpdatePasswordContent
import login.SendPelleNorContent
import login.SignUpUtaContent
import login.SignupPinValidationContent
import login.SocialSignUpContent
import login.UnverifiedEmailPinVerificationContent
import support.AppDeepLink

internal class NavContentWrapper(private val kind: Int, private val callback: Any, private val state: Any) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Generic types are erased, so these casts check only that the values are a
                // Function1 and a MutableState. A wrong type argument fails later, when the value
                // is used.
                val callback = callback as (String) -> Unit
                val state = state as MutableState<String>
                val text = p1 as String
                // The state is written before the callback runs, so a callback that reads the
                // state sees the new text.
                state.value = text
                callback(text)
                return Unit
            }
            else -> {
                val navController = callback as NavHostController
                val requestTimezoneOffset = state as Function3<NavController, String, Int, String?>
                val graphBuilder = p1 as NavGraphBuilder
                // Only this destination gets deep links, taken from AppDeepLink.fallbackRoutes;
                // the other destinations are registered without any.
                graphBuilder.composable<LoginAndSignUpDestination.CreateProfileScreen>(
                    deepLinks = AppDeepLink.fallbackRoutes,
                    content = CreateProfileContent(navController, requestTimezoneOffset)
                )
                // Every screen below follows one pattern: a route typed by its destination class,
                // with content built from navController and requestTimezoneOffset. Adding a screen
                // means adding one more such call.
                graphBuilder.composable<LoginAndSignUpDestination.ResetPasswordScreen>(
                    content = ResetPasswordContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.ResetUpdatePasswordScreen>(
                    content = ResetUpdatePasswordContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.SendPelleNorScreen>(
                    content = SendPelleNorContent(navController, requestTimezoneOffset)
                )

                graphBuilder.composable<LoginAndSignUpDestination.EmailPinValidationScreen>(
                    content = EmailPinValidationContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.LinkUpsProfileScreen>(
                    content = LinkProfileContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.SignupPinValidationScreen>(
                    content = SignupPinValidationContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.SocialSignUpScreen>(
                    content = SocialSignUpContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.ReAcceptanceUTAScreen>(
                    content = ReAcceptanceUtaContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.SignUpUTAScreen>(
                    content = SignUpUtaContent(navController, requestTimezoneOffset)
                )
                graphBuilder.composable<LoginAndSignUpDestination.UnverifiedEmailPinVerificationScreen>(
                    content = UnverifiedEmailPinVerificationContent(navController, requestTimezoneOffset)
                )
                // Both branches return Unit, so callers get no result beyond the side effects.
                return Unit
            }
        }
    }
}
