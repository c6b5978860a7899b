/*
 * Opens the email PIN validation screen from the forgot-password flow, sending the current text of
 * the view model's user name field as the email.
 */
package app.login.ui

import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import app.login2.ForgotPasswordViewModel
import androidx.navigation.NavController
suspend fun navigateToEmailPinCoroutine(
    navController: NavController,
    viewModel: ForgotPasswordViewModel,
    hasNavigateFromSocialLogin: Boolean,
    isFromUpdatePassword: Boolean
) {
    // The value of userNameField is cast to InputWrapper, so a value of any other type throws
    // ClassCastException here; usernameForUpdate is always passed empty.
    navController.navigate(
        LoginAndSignUpDestination.EmailPinValidationScreen(
            email = (viewModel.userNameField.value as InputWrapper).value,
            hasNavigateFromSocialLogin = hasNavigateFromSocialLogin,
            isFromUpdatePassword = isFromUpdatePassword,
            usernameForUpdate = ""
        )
    ) {
        // The options lambda runs before the navigation happens, so popUpToCurrent shapes the back
        // stack for this move.
        popUpToCurrent(navController)
    }
}
