package app.identity

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import app.verify.phone.PhoneVerifyState
import kotlinx.coroutines.flow.Flow

suspend fun collectFocusEvents(
  flow: Flow<PhoneVerifyState>,
  focusTargetNode: o_2,
  focusFirstField: E_2,
  loadingListener: K1_2?
) {
  // Suspends until the flow completes or the calling coroutine is cancelled.
  flow.collect(FocusEventCollector<Any?>(focusTargetNode,
      focusFirstField, loadingListener))
}
