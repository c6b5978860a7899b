package app.identity

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import app.verify.phone.PhoneVerifyState
import app.support.FieldKey
import kotlinx.coroutines.flow.FlowCollector

class FocusEventCollector<T> : FlowCollector<PhoneVerifyState> {
  val focusTargetNode: o_2

  val loadingListener: K1_2?

  constructor(
    focusTargetNode: o_2,
    focusFirstField: E_2,
    loadingListener: K1_2?
  ) : super() {
    // focusFirstField is accepted but not kept.
    this.focusTargetNode = focusTargetNode
    this.loadingListener = loadingListener
  }

  override suspend fun emit(value: PhoneVerifyState) {
    when (value) {
        // Idle passes false to the focus node; Sent only evaluates the key; Failed notifies the
        // listener when one is set.
        PhoneVerifyState.IdleState -> focusTargetNode.clearFocus(false)
        is PhoneVerifyState.SentState -> {
          FieldKey.USER_NAME
        }
        is PhoneVerifyState.FailedState -> {
          loadingListener?.hide()
        }
    }
  }
}
