/*
 * Runs after a successful signup: it logs success, then either finishes a Google social signup by
 * logging in with the returned tokens or sends the user to PIN validation. It reads the request
 * and screen context from the UTA state and the tokens from SignUpState, and does nothing at all
 * when signUpData is null. On the social branch the nested ProfileCreatedCoroutine is launched on
 * the given scope, so its logging and analytics are not awaited before the login call.
 */
package app.signup

import androidx.navigation.NavController
import android.content.Context
import app.nav.Logger2 as Logger
import app.support.AnalyticsMapper
import app.support.Analytics
import app.support.AppConfig
import app.support.PreferenceRepository
import app.login.ui3.SocialProvider
import app.emailverification.SignUpViewModel as LoginViewModel
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.signup.usersignup.data.model.SignUpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import signup.uta.SignUpUTAEvent
import signup.uta.SignUpUTAState
import state.SignUpState

/**
 * Handles actions after successful signup.
 * Includes:
 * - Logging UTA success event
 * - Logging profile creation event (if social)
 * - Social login flow
 * - Navigating to the pin validation screen otherwise
 */
class SignupSuccessCoroutine(
    private val uiState: SignUpUTAState,
    private val scope: CoroutineScope,
    private val loginViewModel: LoginViewModel,
    private val signUpState: SignUpState,
    private val navController: NavController,
    private val event: SignUpUTAEvent,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // Returning here also skips the success log, so a null signUpData produces no log,
        // navigation or login.
        val data = signUpState.signUpData ?: return
        Logger
            .create(
                "Signup UTA success",
            ).send()

        val signUpRequest: SignUpRequest = uiState.signUpRequest
        if (uiState.isFromSocialSignup) {
            ProfileCreatedCoroutine(context).let {
                scope.launch { it() }
            }
            // Email and user name are stored in AppConfig before the social login is started.
            AppConfig.userEmail = signUpRequest.email
            AppConfig.userName = signUpRequest.userName
            loginViewModel.loginWithSocialProvider(
                data.idToken,
                data.refreshToken,
                SocialProvider.GOOGLE,
            )
        } else {
            // The request fields, the authentication token and the screen context all travel as
            // destination arguments, and navigation happens before the signup state is cleared.
            navController.navigate(
                LoginAndSignUpDestination.SignupPinValidationScreen(
                    fullNameSignup = signUpRequest.userName,
                    email = signUpRequest.email,
                    passwordSignup = signUpRequest.password,
                    authenticationToken = data.authenticationToken,
                    trackingNumber = uiState.trackingNumber,
                    deliveryLocation = uiState.selectedDeliveryLocation,
                    navigateFrom = uiState.navigateFrom,
                    isFromSocialSignUpScreen = uiState.isFromSocialSignup,
                ),
            )
            // Only this branch clears the signup state; the social branch leaves it set.
            event.clearSignUpState()
        }
    }

    /**
     * Logs a profile creation event.
     */
    class ProfileCreatedCoroutine(
        private val context: Context,
    ) {
        suspend operator fun invoke() {
            Logger
                .create(
                    "Social signup success",
                ).send()

            // A new DataStoreManager is built from the context on each call.
            val userPref =
                PreferenceRepository.accessor.getUserPreference(
                    DataStoreManager(context),
                )

            // The event name and the screen title share one string; step and journey step number
            // are sent as null.
            Analytics.logEvent(
                "Social Profile Creation: Success! Profile registered - Redirected (Temporary)",
                AnalyticsMapper.buildScreenViewParams(
                    userDataPreference = userPref,
                    tealiumId = "UserProfile/SocialSignupSuccess",
                    screenTitle = "Social Profile Creation: Success! Profile registered - Redirected (Temporary)",
                    contentGroup = "UserProfile",
                    step = null,
                    journeyStepNumber = null,
                ),
            )
        }
    }
}
