package app.callbacks2

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import app.membership2.AddEditEvent
import app.support.FieldKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps add/edit events to focus and loading actions; the direction handler is taken but not
 * stored.
 */
class FocusStateEmitter(
    private val focusTarget: o_2,
    focusDirectionHandler: E_2,
    private val loadingListener: K1_2?
) : FlowCollector<AddEditEvent> {

    override suspend fun emit(value: AddEditEvent) {
        when (value) {
            // Start calls u(false) on the focus target.
            AddEditEvent.Start -> focusTarget.clearFocus(false)
            is AddEditEvent.Submit -> FieldKey.USER_NAME
            is AddEditEvent.Close -> loadingListener?.hide()
        }
    }
}
