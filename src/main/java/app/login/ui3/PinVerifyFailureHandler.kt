/*
 * Reacts to a failed PIN verification. It logs a failure event named for social or regular login
 * and shows a short snackbar with the error text mapped from the error code, when one exists. It
 * then navigates to profile creation in every case.
 */
package app.login.ui3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import com.galberio.mobile.android.login.userlogin.event.VerifyPinState
import kotlinx.coroutines.CoroutineScope
import app.nav.Logger2 as Logger
import app.support.ErrorMessageTables

internal fun pinVerifyFailureHandler(
    isSocialLogin: Boolean,
    verifyPinState: VerifyPinState,
    navController: NavController,
    scope: CoroutineScope,
    isCreateAccount: Boolean,
    showSnackBar: ((String, SnackbarDuration, String) -> Unit),
    context: Context
) {
    if (isSocialLogin) {
        Logger.start("Social Login Pin Verify Failure").send()
    } else {
        Logger.start("Login Pin Verify Failure").send()
    }
    verifyPinState.errorCode?.let {
        showSnackBar(
            ErrorMessageTables.getApiErrorMessage(context, it),
            SnackbarDuration.Short,
            "failed"
        )
    }
    navigateToCreateProfile(navController, scope, isCreateAccount)
}
