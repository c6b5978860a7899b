/*
 * Runs as a no-argument click handler that checks the six PIN inputs for empty strings, then
 * either sends one verification request or calls the failure callback.
 */
package app.signup3

import androidx.compose.material3.SnackbarDuration
import app.emailverification.EmailVerificationViewModel
import app.support.AppConfig
import state.VerifyPinAction

// Sends the PIN verification request when all six inputs are filled, otherwise reports a failure
class SubmitFormAction(
    val viewModel: EmailVerificationViewModel,
    val userName: String,
    val password: String,
    val onFailure: (String, SnackbarDuration, String) -> Any?,
    val failureMessage: String
) : () -> Unit {
    override fun invoke() {
        // Only the empty string fails this check, so whitespace or any other text counts as
        // filled.
        if (viewModel.pin1Input.value.value != "" &&
            viewModel.pin2Input.value.value != "" &&
            viewModel.pin3Input.value.value != "" &&
            viewModel.pin4Input.value.value != "" &&
            viewModel.pin5Input.value.value != "" &&
            viewModel.pin6Input.value.value != ""
        ) {
            viewModel.handleAction(
                VerifyPinAction.VerifyPinRequestAction(
                    userName,
                    AppConfig.clientType,
                    viewModel.username,
                    password
                )
            )
        } else {
            // The callback's result is discarded. It receives the message, a short duration and
            // "failed".
            onFailure(failureMessage, SnackbarDuration.Short, "failed")
        }
    }
}
