package app.navigation.screens

import app.login2.ForgotPasswordViewModel
import app.resetpassword.PasswordResetActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The forgotten-password form's submit (the first branch of DeferredActionFunction, whose other
 * branches are Compose's own grid code): the typed user ID and e-mail address go to the view
 * model, and the tap is reported.
 */
internal class ResetPasswordSubmit(
    private val viewModel: ForgotPasswordViewModel,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmit(
            PasswordResetActions.SendResetPassword(viewModel.userNameField.value.value, viewModel.emailField.value.value)
        )
        scope.launch { ResetPasswordTracker(viewModel)(this) }
    }
}
