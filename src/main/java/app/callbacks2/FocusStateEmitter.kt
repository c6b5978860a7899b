/*
 * Reacts to add/edit events. Start clears focus without forcing it, and Close hides the software
 * keyboard when a controller is present.
 */
package app.callbacks2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.membership2.AddEditEvent
import app.support.FieldKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * loadingListener is nullable, and without a keyboard controller the Close event does nothing.
 */
class FocusStateEmitter(
    private val focusTarget: FocusManager,
    focusDirectionHandler: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?
) : FlowCollector<AddEditEvent> {

    override suspend fun emit(value: AddEditEvent) {
        when (value) {
            // With force set to false, an element that cannot release focus keeps it.
            AddEditEvent.Start -> focusTarget.clearFocus(false)
            is AddEditEvent.Submit -> FieldKey.USER_NAME
            is AddEditEvent.Close -> loadingListener?.hide()
        }
    }
}
