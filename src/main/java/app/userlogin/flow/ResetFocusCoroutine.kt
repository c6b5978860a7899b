/*
 * Resets the screen and hides it, then clears focus and saves NONE in the saved state under the
 * property name.
 */
package app.userlogin.flow

import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

suspend fun LoginViewModel.resetFocusCoroutine() {
    _screenEvents.send(ScreenEvent.Default)
    _screenEvents.send(ScreenEvent.VisibilityChanged(false))
    focusedTextField = FieldKey.NONE
    savedStateHandle[::focusedTextField.name] = focusedTextField
}
