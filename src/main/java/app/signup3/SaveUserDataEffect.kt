/*
 * Copies four strings into the view model on the first run, then sets the shared saved flag so
 * later runs do nothing.
 */
package app.signup3

import androidx.compose.runtime.MutableState
import app.emailverification.SignUpViewModel

// Saves data to the sign-up (email verification) view model once
class SaveUserDataEffect(
    private val viewModel: SignUpViewModel,
    private val userName: String,
    private val displayName: String,
    private val phoneNumber: String,
    private val postalCode: String,
    private val savedState: MutableState<Boolean>
) {
    suspend fun run() {
        // The flag comes from outside, so a new effect that shares the same state also skips these
        // writes.
        if (!savedState.value) {
            viewModel.onEmailChanged(userName)
            viewModel.placeholderText.value = displayName
            viewModel.onFullNameChanged(phoneNumber)
            viewModel.onUserNameChanged(postalCode)
            savedState.value = true
        }
    }
}
