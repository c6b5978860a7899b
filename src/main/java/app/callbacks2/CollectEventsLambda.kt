/*
 * Turns a flow of add/edit outcomes into focus and keyboard side effects on the screen. invoke
 * collects the flow with an EventCollector, which handles each emitted outcome in order: Idle
 * clears focus, and Done hides the software keyboard.
 */
package app.callbacks2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.membership2.AddEditOutcome
import app.support.FieldKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectEventsLambda(
    private val flow: Flow<AddEditOutcome>,
    private val focusTargetNode: FocusManager,
    private val focusDirectionHandler: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?
) {
    /**
     * Suspends until the flow completes; otherwise, cancelling the calling coroutine is what stops
     * collection.
     */
    suspend operator fun invoke() {
        flow.collect(EventCollector<AddEditOutcome>(focusTargetNode, focusDirectionHandler, loadingListener))
    }

    class EventCollector<T>(
        private val focusTargetNode: FocusManager,
        private val focusDirectionHandler: FocusRequester,
        private val loadingListener: SoftwareKeyboardController?
    ) : FlowCollector<AddEditOutcome> {
        override suspend fun emit(value: AddEditOutcome) {

            when (value) {
                AddEditOutcome.Idle -> {
                    // Passing false does not force the clear, so a component that has captured
                    // focus keeps it.
                    focusTargetNode.clearFocus(false)
                }

                is AddEditOutcome.Busy -> {
                    when (value.field) {
                        FieldKey.USER_NAME -> {
                        }

                        else -> {}
                    }
                }

                is AddEditOutcome.Done -> {
                    // The keyboard controller may be null, in which case Done has no effect.
                    loadingListener?.hide()
                }
            }
        }
    }
}
