/*
 * Composable content that calls onDismiss during composition whenever the startup state holds a
 * non-null response.
 */
package app.premium.rewards

import androidx.compose.runtime.Composable
import ims.ImsApiState
import ims.StartupModelHolder

class OptionalCallbackContent(
    val state: ImsApiState<StartupModelHolder>,
    val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        if (state.value.response != null) onDismiss()
    }
}
