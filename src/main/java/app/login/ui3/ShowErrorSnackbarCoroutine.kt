/*
 * Shows a short "failed" snackbar with the API error message when the reset-password state carries
 * an error code, then navigates to profile creation.
 */
package app.login.ui3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables.getApiErrorMessage
import androidx.navigation.NavHostController
import app.resetpassword.ResetPasswordState
import kotlinx.coroutines.CoroutineScope

suspend fun showErrorSnackbarCoroutine(
    uiState: ResetPasswordState,
    navController: NavHostController,
    scope: CoroutineScope,
    isSocialLogin: Boolean,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    context: Context
) {
    val errorCode = uiState.errorCode
    if (errorCode != null) {
        showSnackbar(
            getApiErrorMessage(context, errorCode),
            SnackbarDuration.Short,
            "failed"
        )
    }
    // Navigation runs whether or not an error code was set.
    navigateToCreateProfile(navController, scope, isSocialLogin)
}
