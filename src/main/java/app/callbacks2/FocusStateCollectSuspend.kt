package app.callbacks2

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import app.membership2.AddEditEvent
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the event flow completes, routing every event through one emitter.
 */
suspend fun focusStateCollectSuspend(
    events: Flow<AddEditEvent>,
    focusTarget: o_2,
    focusDirectionHandler: E_2,
    loadingListener: K1_2?
) {
    events.collect(FocusStateEmitter(focusTarget, focusDirectionHandler, loadingListener))
}
