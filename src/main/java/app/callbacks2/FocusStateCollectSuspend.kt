/*
 * Collects add/edit events and hands each one to a FocusStateEmitter, which clears focus or hides
 * the keyboard.
 */
package app.callbacks2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.membership2.AddEditEvent
import kotlinx.coroutines.flow.Flow

suspend fun focusStateCollectSuspend(
    events: Flow<AddEditEvent>,
    focusTarget: FocusManager,
    focusDirectionHandler: FocusRequester,
    loadingListener: SoftwareKeyboardController?
) {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    events.collect(FocusStateEmitter(focusTarget, focusDirectionHandler, loadingListener))
}
