package qf

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.support.ErrorMessageTables
import app.userlogin.flow.LoginViewModel

/**
 * The login after a verified e-mail failed with [errorCode]: its message (else the service's own)
 * once, and the login state idle again so that it is not shown twice.
 */
@Composable
fun handleLoginError(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    errorCode: String?,
    userViewModel: LoginViewModel,
) {
    LaunchedEffect(errorCode) {
        val message = ErrorMessageTables.getApiErrorMessage(context, errorCode)
        showSnackBar(message.ifEmpty { userViewModel.loginState.value.errorMessage.orEmpty() }, SnackbarDuration.Short, "failed")
        userViewModel.resetLoginState()
    }
}
