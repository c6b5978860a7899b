/*
 * Routes a reset-password error state. Code 20010 opens the re-acceptance screen and then clears
 * the code. Any other code, null included, shows a short failed snackbar with the API error-table
 * message. It then either goes to the link-profile screen, when a social link is pending, or pops
 * back.
 */
package app.login.ui

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.auth3.LinkSocialAccountModel
import app.login2.LoginViewModel
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import app.support.AppConfig
import app.support.ErrorMessageTables
import androidx.navigation.NavHostController
private fun resetPasswordErrorLambda(
    state: LoginState,
    navController: NavHostController,
    viewModel: LoginViewModel,
    showSnackBar: (message: String, snackbarDuration: SnackbarDuration, status: String) -> Unit,
    context: Context,
) {
    // Error 20010 sends the user to re-accept the terms.
    if (state.errorCode == "20010") {
        navController.navigate(
            LoginAndSignUpDestination.ReAcceptanceUTAScreen("", "RESET_PASSWORD", "")
        )
        // Clearing errorCode means a later pass over this state does not navigate to the
        // re-acceptance screen again.
        viewModel.mutableLoginState.value = viewModel.mutableLoginState.value.copy(errorCode = null)
    } else {
        // On this branch errorCode is left set, unlike the 20010 branch.
        val message = ErrorMessageTables.getApiErrorMessage(context, errorCode = state.errorCode)
        showSnackBar(
            message, SnackbarDuration.Short, "failed"
        )
        if (AppConfig.linkSocialAccount.isSocialLink) {
            // The pending social link is replaced before navigating, so the next error reads the
            // new model rather than this one.
            AppConfig.linkSocialAccount = LinkSocialAccountModel(0)
            navController.navigate(
                LoginAndSignUpDestination.LinkUpsProfileScreen(0), false
            )
        } else {
            navController.popBackStack()
        }
    }
}
