/*
 * Reacts to a successful PIN verification: shows the email in a success snackbar, logs a success
 * event for social or regular login, then opens the password reset screen with both flags passed
 * on.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import app.nav.Logger2 as Logger

internal fun pinVerifySuccessHandler(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    email: String,
    isSocialLogin: Boolean,
    navController: NavController,
    isCreateAccount: Boolean
) {
    showSnackBar(
        email,
        SnackbarDuration.Short,
        "success"
    )
    if (isSocialLogin) {
        Logger.start("Social Login Pin Verify Success").send()
    } else {
        Logger.start("Login Pin Verify Success").send()
    }
    navController.navigate(
        LoginAndSignUpDestination.ResetUpdatePasswordScreen(
            isSocialLogin,
            isCreateAccount
        )
    ) {
        // Inclusive popping removes CreateProfileScreen and every entry above it, so Back from the
        // reset screen skips them.
        popUpTo<LoginAndSignUpDestination.CreateProfileScreen> {
            inclusive = true
        }
    }
}
