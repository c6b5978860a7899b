/*
 * Checks that all six PIN inputs in the verify-email view model hold text. If they do, it starts
 * verification in the supplied scope, then logs an analytics event and a tap event. Otherwise it
 * reports a failure through the callback. The class is a Function0, so it can be passed wherever a
 * no-argument action is expected. Verification is only launched, so the logging runs right after
 * the launch rather than after verification finishes.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResendCodeAction(
    private val viewModel: VerifyEmailViewModel,
    private val scope: CoroutineScope,
    private val profileState: LoginViewModel,
    private val isSocialLogin: Boolean,
    private val onResult: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val emailAddress: String,
    private val password: String,
    private val locale: String,
    private val source: String
) : Function0<Unit> {

    override fun invoke() {
        val pin = listOf(
            viewModel.pin1.value,
            viewModel.pin2.value,
            viewModel.pin3.value,
            viewModel.pin4.value,
            viewModel.pin5.value,
            viewModel.pin6.value
        )

        // A single empty field sends the flow to the failure branch, for example pin4 blank while
        // the other five are filled.
        if (pin.all { wrapper -> wrapper.value.isNotEmpty() }) {

            scope.launch {
                VerifyEmailLoginCoroutine(
                    viewModel = viewModel,
                    emailAddress = emailAddress,
                    password = password,
                    locale = locale,
                    source = source
                ).invoke()
            }

            Analytics.logEvent(
                "Profile Creation w/Email: Verification Code - Resend Code",
                AnalyticsMapper.buildScreenViewParams(
                    profileState.userDataPreference.value,
                    "UserProfile/ProfileCreation/VerifyEmail/ResendCode",
                    "Profile Creation w/Email: Verification Code - Resend Code",
                    "UserProfile",
                    null,
                    null
                )
            )

            // Only the tap-event label differs between social and regular login.
            if (isSocialLogin) {
                Logger2.event("Tap on Submit Button - Social Login Verify Email Screen").send()
            } else {
                Logger2.event("Tap on Submit Button- Login Verify Email Screen").send()
            }

        } else {
            // Passes message, a short snackbar duration and the "failed" tag; nothing is launched
            // or logged.
            onResult(message, SnackbarDuration.Short, "failed")
        }
    }
}
