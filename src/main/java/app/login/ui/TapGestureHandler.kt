package app.login.ui

import androidx.compose.foundation.gestures.G1_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.payment.card.FieldActionFunction

class TapGestureHandler(
    private val focusManager: o_2
) : PointerInputEventHandler {
    override suspend fun e1.H_2.invoke() {
        // Installs a tap detector that passes the focus manager to the field action with mode 2.
        G1_2.d(this, null, FieldActionFunction(focusManager, 2), 7)
    }
}
