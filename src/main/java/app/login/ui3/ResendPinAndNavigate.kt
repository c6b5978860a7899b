/*
 * Asks the view model to resend the email-verification PIN for the entered credentials, then
 * navigates to the unverified-email PIN screen. Navigation is issued right after the resend call
 * returns.
 */
package app.login.ui3

import androidx.navigation.NavHostController
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.CoroutineScope

class ResendPinAndNavigate(
    private val viewModel: VerifyEmailViewModel,
    private val userId: InputWrapper,
    private val password: InputWrapper,
    private val navController: NavHostController,
    private val rememberMe: Boolean,
) {
    fun run(scope: CoroutineScope) {
        viewModel.callResendEmailVerifyPin(userId.value, password.value)
        // The destination receives the same user ID and password values sent to the resend call.
        // The rememberMe flag fills its unverifiedUserViaSocial argument.
        navController.navigate(
            LoginAndSignUpDestination.UnverifiedEmailPinVerificationScreen(
                unverifiedUserViaSocial = rememberMe,
                userName = userId.value,
                password = password.value,
                editEmail = "",
                sharedSession = "",
            ),
        )
    }
}
