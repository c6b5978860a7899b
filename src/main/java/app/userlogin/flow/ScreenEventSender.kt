/*
 * Pushes events into the LoginViewModel's _screenEvents: sendReset sends a fresh Reset, and
 * ScreenEventSender.send asks for focus.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

suspend fun sendReset(viewModel: LoginViewModel) {
    viewModel._screenEvents.send(ScreenEvent.Reset())
}

class ScreenEventSender(
    private val viewModel: LoginViewModel
) {
    suspend fun send() {
        viewModel._screenEvents.send(ScreenEvent.RequestFocus)
    }
}
