/*
 * A suspend block that either clears the pending-login flag and pops the back stack, or sends an
 * authenticate event with the stored credentials, then shows the message.
 */
package app.login.ui3

import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavHostController
import app.userlogin.flow.LoginViewModel
import app.support.ActionIds
import com.galberio.mobile.android.login.userlogin.event.LoginEvent
import kotlinx.coroutines.CoroutineScope

class LoginEventDispatcher(private val fromHome: Boolean, private val navController: NavHostController, private val loginViewModel: LoginViewModel, private val userId: String, private val password: String, private val showMessage: (String, SnackbarDuration, String?) -> Unit, private val message: String) : suspend (CoroutineScope) -> Unit by {
    if (fromHome) {
        ActionIds.pendingLogin = false
        navController.popBackStack()
    } else {
        // Taken only when fromHome is false; the view model receives the userId and password given
        // at construction.
        loginViewModel.onEvent(LoginEvent.AuthenticateUser(userId, password))
    }
    /**
     * Runs on both branches, as a short snackbar tagged "success".
     */
    showMessage(message, SnackbarDuration.Short, "success")
}
