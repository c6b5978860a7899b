/*
 * Save handler for the add-email screen. When the name and e-mail pass validation, it hands them
 * back to the previous screen and pops. Otherwise it shows the validation errors. In both cases it
 * then launches a tracking task in the scope held as text.
 */
package app.sylerix

import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.navigation.NavHostController
import coroutines.CoroutineLauncher as TaskLauncher
import kotlinx.coroutines.CoroutineScope
class EmailSaveAction(
    val viewModel: EmailAlertViewModel,
    val position: Int,
    val navController: NavHostController,
    val text: CoroutineScope,
    val valueWrapper: UserDataPreference,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.viewModel
        val name = (viewModel.nameInput.value as InputWrapper).value
        val emailInput = viewModel.emailInput
        val email = (emailInput.value as InputWrapper).value
        // A null result means both inputs passed. Any other value is passed to showErrors.
        val error = EmailAlertViewModel.validateInputs(name, email)
        if (error == null) {
            // The previous screen reads the entered fields back from the saved state
            val userFields = arrayOf(
                (viewModel.nameInput.value as InputWrapper).value,
                (emailInput.value as InputWrapper).value,
                position.toString()
            )
            val router = navController
            router.previousBackStackEntry?.savedStateHandle?.set("userFields", userFields)
            router.popBackStack()
        } else {
            viewModel.showErrors(error)
        }
        // This runs after either branch, so the event is tracked for valid and invalid input
        // alike.
        TaskLauncher.launch(text, null, null, EmailNotificationTracker(valueWrapper), 3)
    }
}
