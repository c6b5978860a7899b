/*
 * Shows a short success snackbar with the given message, then starts ResourceStateLambda in
 * viewModelScope.
 */
package app.profile2

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import user.profile.ProfileEditViewModel
import user.profile.ResourceStateLambda

class SuccessMessageAction(
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val viewModel: ProfileEditViewModel,
) {
    suspend fun invoke() {
        showMessage(message, SnackbarDuration.Short, "success")
        // launch returns at once, so invoke does not wait for that work to finish.
        viewModel.viewModelScope.launch { ResourceStateLambda(viewModel).invoke() }
    }
}
