/*
 * Collects screen events and turns each one into a focus or keyboard action. A reset moves focus
 * to the next field, and focus on the other-delivery field requests focus on the given requester.
 * The default event clears focus, and visibility changes show or hide the keyboard. run suspends
 * until the flow completes.
 */
package app.brineren

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import app.support.FieldKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
class ScreenEventCollectAction(
    private val state: Flow<ScreenEvent>,
    private val focusTargetNode: FocusManager,
    private val focusDirectionHandler: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?
) {
    suspend fun run() {
        state.collect(object : FlowCollector<ScreenEvent> {
            override suspend fun emit(event: ScreenEvent) {
                when (event) {
                    is ScreenEvent.Reset ->
                        focusTargetNode.moveFocus(FocusDirection.Next)

                    is ScreenEvent.TextFieldFocused ->
                        when (event.textFieldKey) {
                            FieldKey.OTHER_DELIVERY ->
                                focusDirectionHandler.requestFocus()
                            else -> {}
                        }

                    // Passing false means focus is cleared without forcing it away from a node
                    // that declines to give it up.
                    ScreenEvent.Default ->
                        focusTargetNode.clearFocus(false)

                    is ScreenEvent.VisibilityChanged -> {
                        if (event.flag) {
                            // If the keyboard controller is null, visibility events do nothing.
                            loadingListener?.show()
                        } else {
                            loadingListener?.hide()
                        }
                    }
                }
            }
        })
    }
}
