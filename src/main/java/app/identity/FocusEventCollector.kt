/*
 * Reacts to phone-verification states as a flow collector. An idle state clears focus. A failed
 * state hides the software keyboard when a controller was supplied. A sent state changes neither
 * focus nor keyboard.
 */
package app.identity

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.verify.phone.PhoneVerifyState
import app.support.FieldKey
import kotlinx.coroutines.flow.FlowCollector

class FocusEventCollector<T> : FlowCollector<PhoneVerifyState> {
  val focusTargetNode: FocusManager

  val loadingListener: SoftwareKeyboardController?

  constructor(
    focusTargetNode: FocusManager,
    focusFirstField: FocusRequester,
    loadingListener: SoftwareKeyboardController?
  ) : super() {
    this.focusTargetNode = focusTargetNode
    this.loadingListener = loadingListener
  }

  override suspend fun emit(value: PhoneVerifyState) {
    when (value) {
        // Passing false to clearFocus does not force focus away from a field that refuses to
        // release it.
        PhoneVerifyState.IdleState -> focusTargetNode.clearFocus(false)
        is PhoneVerifyState.SentState -> {
          FieldKey.USER_NAME
        }
        is PhoneVerifyState.FailedState -> {
          // The safe call skips hiding when no keyboard controller is available.
          loadingListener?.hide()
        }
    }
  }
}
