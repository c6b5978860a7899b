/*
 * Closes the PIN verification error dialog and resets the view model's dialog, error and
 * resend-code state. Any back-stack pops run before these resets.
 */
package app.compose.screens

import app.addphonenumber.PinVerificationViewModel
import androidx.navigation.NavHostController
import drabetra.ResendCodeState

class ResetFormAction(
    private val errorCode: String,
    private val popTwice: Boolean,
    private val navigator: NavHostController,
    private val viewModel: PinVerificationViewModel,
) : () -> Unit {
    override fun invoke() {
        // Error 1082 leaves the screen: one or two destinations are popped.
        if (errorCode == "1082") {
            if (popTwice) {
                navigator.popBackStack()
                navigator.popBackStack()
            } else {
                navigator.popBackStack()
            }
        }
        // Each holder gets a newly assigned value. Only the error is cleared in the verification
        // copy, and ResendCodeState.reset rebuilds the resend state from its current value.
        viewModel.isDialogVisible.value = false
        val verificationState = viewModel.verificationState
        verificationState.value = verificationState.value.copy(error = null)
        val resendCodeState = viewModel.resendCodeState
        resendCodeState.value = ResendCodeState.reset(resendCodeState.value)
    }
}
