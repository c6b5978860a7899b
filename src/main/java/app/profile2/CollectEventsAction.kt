/*
 * Reacts to each ActionState from a flow by moving input focus or hiding the software keyboard.
 * invoke suspends as long as the flow keeps emitting, so it belongs in a coroutine tied to the
 * screen, and cancelling that coroutine stops the reactions.
 */
package app.profile2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uistate.ActionState

class CollectEventsAction(
    private val flow: Flow<ActionState>,
    private val focusTarget: FocusManager,
    private val focusDirectionHandler: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?,
) {
    suspend fun invoke() {
        flow.collect(object : FlowCollector<ActionState> {
            override suspend fun emit(value: ActionState) {
                when (value) {
                    ActionState.Ready -> {
                        // Passing false means focus is not forced away from an element that
                        // declines to give it up.
                        focusTarget.clearFocus(false);
                    }
                    is ActionState.Pending -> {
                        FieldKey.USER_NAME
                        // A pending state moves focus to whatever element this requester is
                        // attached to.
                        focusDirectionHandler.requestFocus()
                    }
                    is ActionState.Failed -> {
                        // With no keyboard controller a failure has no visible effect here.
                        loadingListener?.hide();
                    }
                }
            }
        })
    }
}
