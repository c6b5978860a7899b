/*
 * Turns a flow of screen events into focus and keyboard actions. run collects the flow with a
 * FocusEventCollector, which holds the focus manager, four focus requesters and the optional
 * keyboard controller. emit handles each event as it arrives, on the collecting coroutine.
 */
package app.ui.delivery

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class FocusEventSuspendLambda {

    /**
     * Each requester field is named after the text-field key ordinal it serves. k1 may be null,
     * and then VisibilityChanged events do nothing.
     */
    class FocusEventCollector(
        val focusable: androidx.compose.ui.focus.FocusManager,
        val requester18: androidx.compose.ui.focus.FocusRequester,
        val requester57: androidx.compose.ui.focus.FocusRequester,
        val requester58: androidx.compose.ui.focus.FocusRequester,
        val requester43: androidx.compose.ui.focus.FocusRequester,
        val k1: androidx.compose.ui.platform.SoftwareKeyboardController?,
    ) : kotlinx.coroutines.flow.FlowCollector<ScreenEvent> {
        override suspend fun emit(value: ScreenEvent) {
            // clearFocus(false) does not force focus off components that hold it. Any ScreenEvent
            // not matched here throws NoWhenBranchMatchedException, which ends collection in run.
            // A TextFieldFocused key whose ordinal is not 18, 43, 57 or 58 changes nothing; for
            // example, ordinal 20 is ignored.
            when (value) {
                is ScreenEvent.VisibilityChanged -> {
                    // true shows the keyboard and false hides it.
                    if (value.flag) k1?.show() else k1?.hide()
                }
                // Default clears focus; Reset moves it to the next field.
                ScreenEvent.Default -> focusable.clearFocus(false)
                is ScreenEvent.Reset -> focusable.moveFocus(androidx.compose.ui.focus.FocusDirection.Next)
                is ScreenEvent.TextFieldFocused -> {
                    // The ordinal of the focused field's key selects the requester to focus.
                    when (value.textFieldKey.ordinal) {
                        18 -> {
                            requester18.requestFocus()
                        }
                        43 -> {
                            requester43.requestFocus()
                        }
                        57 -> {
                            requester57.requestFocus()
                        }
                        58 -> {
                            requester58.requestFocus()
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Requesters arrive in the order 18, 57, 58, 43 and are forwarded to the collector in that
     * same order. Adding a requester therefore means changing both parameter lists together.
     */
    suspend fun run(
        events: kotlinx.coroutines.flow.Flow<ScreenEvent>,
        focusable: androidx.compose.ui.focus.FocusManager,
        requester18: androidx.compose.ui.focus.FocusRequester,
        requester57: androidx.compose.ui.focus.FocusRequester,
        requester58: androidx.compose.ui.focus.FocusRequester,
        requester43: androidx.compose.ui.focus.FocusRequester,
        k1: androidx.compose.ui.platform.SoftwareKeyboardController?,
    ) {
        // collect suspends until the flow completes; cancel the calling coroutine to stop reacting
        // to events.
        events.collect(
            FocusEventCollector(focusable, requester18, requester57, requester58, requester43, k1)
        )
    }
}
