/*
 * Suspending call that sends a new reset screen event to the view model's events.
 */
package app.shipping.ui

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class SendScreenEventD(val viewModel: ShipToViewModel) {
    operator suspend fun invoke() {
        viewModel._events.send(ScreenEvent.Reset())
    }
}
