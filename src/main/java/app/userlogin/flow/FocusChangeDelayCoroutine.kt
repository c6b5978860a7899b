/*
 * Sends the focused-field event, waits 250 ms, then signals that the screen is visible.
 */
package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.delay

suspend fun LoginViewModel.focusChangeDelayCoroutine() {
    _screenEvents.send(ScreenEvent.TextFieldFocused(focusedTextField))
    delay(250)
    _screenEvents.send(ScreenEvent.VisibilityChanged(true))
}
