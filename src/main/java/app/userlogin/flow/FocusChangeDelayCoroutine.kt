package app.userlogin.flow

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import gs.CoroutineDelay

/**
 * Announces the focused field first, then waits 250 ms before showing, so the two events never
 * arrive together.
 */
suspend fun LoginViewModel.focusChangeDelayCoroutine() {
    screenEvents.send(ScreenEvent.TextFieldFocused(focusedTextField))
    CoroutineDelay.delay(250)
    screenEvents.send(ScreenEvent.VisibilityChanged(true))
}
