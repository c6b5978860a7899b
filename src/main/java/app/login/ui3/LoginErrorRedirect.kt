/*
 * Routes a failed login to a follow-up screen chosen by the error code in the login state. Codes
 * 20010 and 20037 open the terms re-acceptance screen and 20009 opens the password edit screen.
 * Any other code does nothing, and the view model's input errors are cleared after each
 * navigation.
 */
package app.login.ui3

import androidx.navigation.NavHostController
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination

class LoginErrorRedirect(
    private val state: LoginState,
    private val navController: NavHostController,
    private val isSocialLogin: Boolean,
    private val trackingNumber: String,
    private val navigateFrom: String,
    private val viewModel: LoginViewModel
) {

    suspend operator fun invoke() {

        // Navigate to the terms re-acceptance screen
        if (state.errorCode == "20010" ||
            state.errorCode == "20037") {
            // The source name tells the re-acceptance screen how the login began; for example,
            // isSocialLogin true passes SOCIAL_LOGIN.
            val sourceScreenName = if (isSocialLogin) "SOCIAL_LOGIN"
            else "LOGIN"

            navController.navigate(LoginAndSignUpDestination.ReAcceptanceUTAScreen(trackingNumber, sourceScreenName, navigateFrom))
            viewModel.clearInputErrors()
        }

        // Navigate to the password change screen
        if (state.errorCode == "20009") {
            // The two checks are separate ifs, but errorCode holds one value, so at most one
            // navigation runs.
            navController.navigate(PersonalInfoDestination.EditPasswordScreen("NEW_PASSWORD"))
            viewModel.clearInputErrors()
        }
    }
}
