/*
 * Handles a failed login by showing the message for the state's error code in a short snackbar
 * tagged "failed", then popping the back stack.
 */
package app.terms

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.support.ErrorMessageTables
import com.galberio.mobile.android.login.userlogin.event.LoginState
import androidx.navigation.NavController
class LoginErrorLambda(private val snackbar: (String, SnackbarDuration, String) -> Unit, private val context: Context,
                       private val loginState: LoginState, private val navController: NavController) {
    fun run() {
        // The message comes from the API error table, keyed by the login state's error code.
        val message = ErrorMessageTables.getApiErrorMessage(context,
            loginState.errorCode)
        snackbar.invoke(
            message,
            SnackbarDuration.Short,
            "failed"
        )
        // Runs only after the snackbar call, and removes just one destination.
        navController.popBackStack()
    }
}
