/*
 * When run, opens the unverified-email PIN verification screen with the names, the typed email and
 * the state's error. It then replaces the view model's validation state with a new default
 * EditEmailState.
 */
package app.deleteprofile

import androidx.navigation.NavHostController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import profile.api.EditEmailState
import app.coroutines2.EditEmailViewModel
import kotlinx.coroutines.CoroutineScope

class UnverifiedEmailNavLambda(
    val navigator: NavHostController,
    val firstName: String,
    val lastName: String,
    val viewModel: EditEmailViewModel,
    val uiState: EditEmailState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The email is read from the view model's input at run time, so it is the latest typed
        // value.
        val email = viewModel.input.value
        val emailErrorResponse = uiState.error

        // The first argument is a fixed false; the rest are the stored names, the email read above
        // and the error.
        navigator.navigate(
            LoginAndSignUpDestination.UnverifiedEmailPinVerificationScreen(
                false,
                firstName,
                lastName,
                email,
                emailErrorResponse,
            ),
        )
        viewModel.validationState.value =
            EditEmailState()
    }
}
