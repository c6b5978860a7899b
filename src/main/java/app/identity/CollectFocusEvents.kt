/*
 * Suspends while it collects every PhoneVerifyState from the flow. Each state goes to one
 * FocusEventCollector, built from the focus manager, the first-field requester and the optional
 * keyboard controller.
 */
package app.identity

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.verify.phone.PhoneVerifyState
import kotlinx.coroutines.flow.Flow

suspend fun collectFocusEvents(
  flow: Flow<PhoneVerifyState>,
  focusTargetNode: FocusManager,
  focusFirstField: FocusRequester,
  loadingListener: SoftwareKeyboardController?
) {
  flow.collect(FocusEventCollector<Any?>(focusTargetNode,
      focusFirstField, loadingListener))
}
