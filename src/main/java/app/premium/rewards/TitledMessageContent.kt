/*
 * Shows the startup error through the failure callback once per error event id. It uses the
 * state's error message, or a fallback string resource when that message is null or blank.
 */
package app.premium.rewards

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import ims.ImsApiState
import ims.StartupModelHolder

class TitledMessageContent(
    val state: ImsApiState<StartupModelHolder>,
    val onFailure: (String, SnackbarDuration, String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val title = state.value.errorMessage?.takeUnless { it.isBlank() } ?: stringResource(2131823248)
        val message = state.value.errorEventId
        // Keyed on the event id, so the effect restarts when the id changes rather than on every
        // recomposition.
        LaunchedEffect(message) {
            errorNotifyCoroutine(onFailure, title, state)
        }
    }
}
