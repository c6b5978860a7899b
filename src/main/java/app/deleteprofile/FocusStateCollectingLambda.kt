/*
 * Collects a UI-state flow and passes each emitted state to a FocusStateCollector, which adjusts
 * focus and the software keyboard.
 */
package app.deleteprofile

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import uistate.UiState

class FocusStateCollectingLambda(
    val stateFlow: Flow<UiState>,
    val focusManager: FocusManager,
    val focusRequester: FocusRequester,
    val keyboardController: SoftwareKeyboardController?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled, so this
        // call keeps running while the flow stays open.
        stateFlow.collect(
            collector = FocusStateCollector(focusManager, focusRequester, keyboardController),
        )
    }
}
