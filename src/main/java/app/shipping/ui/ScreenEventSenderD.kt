/*
 * Delivers Reset to whoever collects the view model's events; send waits for that receiver.
 */
package app.shipping.ui

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class ScreenEventSenderD(
  private val viewModel: ShipToViewModel,
) {
  suspend fun send() {
    viewModel._events.send(ScreenEvent.Reset())
  }
}
