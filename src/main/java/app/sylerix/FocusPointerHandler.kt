/*
 * A pointer handler that clears focus whenever detectTapGestures reports a tap on the element it
 * is attached to, by passing a kind-0 CallbackAdapter as the tap callback.
 */
package app.sylerix

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope

class FocusPointerHandler(
    val focusTarget: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        detectTapGestures(onTap = CallbackAdapter(focusTarget, 0))
    }
}
