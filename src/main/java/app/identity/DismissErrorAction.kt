/*
 * Handles dismissal of an error on the add-phone-number screen. For code "1082" it first pops the
 * back stack. In every case it then marks the input invalid and clears the enrollment response.
 */
package app.identity

import phone.enrollment.AddPhoneNumberState
import phoneverify.PhoneNumberViewModel

class DismissErrorAction
constructor(
    val errorCode: String,
    val navController: androidx.navigation.NavController,
    val viewModel: PhoneNumberViewModel
) : Function0<Unit> {
  override fun invoke() {
    val errorCode = errorCode
    when (errorCode) {
        "1082" -> navController.popBackStack()
    }
    viewModel.isValidState.value = false
    val currentState = viewModel.uiState.value
    // The state is rebuilt with loading and all error fields copied, so enrollmentResponse is the
    // only field that changes, to null.
    viewModel.uiState.value = AddPhoneNumberState(loading = currentState.loading, error = currentState.error,
        errorCode = currentState.errorCode, errorMessage = currentState.errorMessage, enrollmentResponse = null)
  }
}
