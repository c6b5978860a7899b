/*
 * Runs after sign-up to bind onboarding, then either completes a Google sign-in or sends an email
 * sign-up on to PIN validation. The constructor captures the view model, navigation controller,
 * two SignUpState values and the route arguments. invoke reads the form fields from the view model
 * at call time. On the Google path, success analytics run in a separate coroutine on the given
 * scope, so they neither block nor follow any set order with the social login. The email path
 * navigates first and resets the form only afterwards.
 */
package app.signup3

import android.content.Context
import app.emailverification.SignUpViewModel
import app.login.ui3.SocialProvider as LoginProvider
import app.nav.Logger2 as Logger
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.Logger2 as AppLogger
import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import state.SignUpState

class SignupOnboardingLambda(
    private val viewModel: SignUpViewModel,
    private val isGoogleSignIn: Boolean,
    private val scope: CoroutineScope,
    private val selectedState: SignUpState,
    private val fromPelvaVikPass: String,
    private val navController: NavController,
    private val signUpState: SignUpState,
    private val trackingNumber: String,
    private val deliveryLocation: String,
    private val context: Context
) {
    suspend operator fun invoke() {
        // Bind onboarding before branching on the sign-in flow; a failure is only logged
        runCatching { viewModel.refreshOnboarding() }
            .onFailure { AppLogger.error("Onboarding: Failed to bind onboarding after signup login - $it") }
        if (isGoogleSignIn) {
            // launch returns at once, so this event runs alongside the lines below, and any
            // failure inside it is not caught by this function.
            scope.launch { SocialSignupSuccessLambda(context).invoke() }
            // Saved to AppConfig before the social login starts, using the values the form holds
            // right now.
            AppConfig.signupEmail = viewModel.emailField.value.value
            AppConfig.signupFullName = viewModel.fullNameField.value.value
            // If selectedState has no signUpData, no social login is attempted and invoke just
            // returns.
            selectedState.signUpData?.let {
                viewModel.loginWithSocialProvider(it.idToken, it.refreshToken, LoginProvider.GOOGLE)
            }
        } else {
            // Only an exact, case-sensitive match of the marker string writes the tab selection.
            if (fromPelvaVikPass.equals("FROM_UPS_STORE_PASS")) {
                // The value goes into the saved state of the entry being left, before navigating,
                // and is skipped if there is no current entry.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    /* key = */ "SELECTED_BOTTOM_TAB",
                    /* value = */ "store"
                )
            }
            // Precondition: signUpState must hold signUpData on this path, or the !! throws a
            // NullPointerException before navigate is called.
            navController.navigate(
                route = LoginAndSignUpDestination.SignupPinValidationScreen(
                    fullNameSignup = viewModel.fullNameField.value.value,
                    email = viewModel.emailField.value.value,
                    passwordSignup = viewModel.passwordField.value.value,
                    authenticationToken = signUpState.signUpData!!.authenticationToken,
                    trackingNumber = trackingNumber,
                    deliveryLocation = deliveryLocation,
                    navigateFrom = fromPelvaVikPass
                )
            )
            // The reset comes after navigate because the route has already copied the field values
            // it needs.
            viewModel.resetForm()
        }
    }

    /**
     * Unlike the click reporters, this reads the stored user preference and logs the social
     * success screen view with it.
     */
    private class SocialSignupSuccessLambda(private val context: Context) {
        suspend operator fun invoke() {
            Logger.start("Social signup success").finish()
            // A new DataStoreManager is built from the given context on each call to read the
            // preference.
            val pref = PreferenceRepository.getUserPreference(DataStoreManager(context))
            Analytics.logEvent(
                "Social Profile Creation: Success! Profile registered - Redirected (Temporary)",
                AnalyticsMapper.buildScreenViewParams(
                    pref,
                    "UserProfile/SocialSignupSuccess",
                    "Social Profile Creation: Success! Profile registered - Redirected (Temporary)",
                    "UserProfile",
                    null,
                    null
                )
            )
        }
    }
}
