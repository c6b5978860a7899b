/*
 * Shows the state's error code as an error snackbar through the given message callback.
 */
package app.identity

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.callbacks2.showErrorSnackBar
import phone.enrollment.AddPhoneNumberState

suspend fun dispatchVerificationCall(
  context: Context,
  state: AddPhoneNumberState,
  showMessage: (String, SnackbarDuration, String) -> Unit
) {
  // The !! throws NullPointerException when errorCode is null, so callers must pass a state that
  // carries a code.
  showErrorSnackBar(context, state.errorCode!!, showMessage)
}
