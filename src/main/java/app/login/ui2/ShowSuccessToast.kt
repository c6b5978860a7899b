/*
 * Shows the given message as a short toast tagged "success", then reloads the profile.
 */
package app.login.ui2

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.ui.ProfileViewModel
import profile.ui.ReadProfileAction

/**
 * Displays the success toast message, then reloads the profile.
 */
class ShowSuccessToast(
    private val showToast: (String, SnackbarDuration, String) -> Unit,
    private val message: String,
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showToast(
            message,
            SnackbarDuration.Short,
            "success"
        )
        // The reload is launched in viewModelScope and not awaited, so invoke returns right after
        // the toast call while the read continues.
        viewModel.viewModelScope.launch { ReadProfileAction(viewModel)() }
    }
}
