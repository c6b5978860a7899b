/*
 * A pointer-input handler that detects taps and passes each one to a FieldActionFunction built
 * from the focus manager and the constant 2.
 */
package app.login.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.payment.card.FieldActionFunction

class TapGestureHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps handling gestures until the pointer-input coroutine is
        // cancelled.
        detectTapGestures(onTap = FieldActionFunction(focusManager, 2))
    }
}
