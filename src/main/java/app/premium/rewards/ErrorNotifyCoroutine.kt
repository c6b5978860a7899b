/*
 * Reports an error message through the failure callback as a short snackbar tagged "failed", then
 * clears the state's pending error event id.
 */
package app.premium.rewards

import androidx.compose.material3.SnackbarDuration
import ims.ImsApiState
import ims.StartupModelHolder

suspend fun errorNotifyCoroutine(
    onFailure: (String, SnackbarDuration, String) -> Unit,
    message: String,
    state: ImsApiState<StartupModelHolder>,
) {
    onFailure(message, SnackbarDuration.Short, "failed")
    state.value.errorEventId = null
}
