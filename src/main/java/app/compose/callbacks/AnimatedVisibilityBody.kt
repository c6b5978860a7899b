/*
 * Holds a UI state and its event handler so that an AnimatedVisibility content block can render
 * inputFields with both.
 */
package app.compose.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.function.noop.TaldaRelUiState
import app.function.noop.TaldaRelUserEvents

class AnimatedVisibilityBody(
    val config: TaldaRelUiState,
    val model: TaldaRelUserEvents,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() = inputFields(config, model)
}
