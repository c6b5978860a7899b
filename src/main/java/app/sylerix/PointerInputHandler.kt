/*
 * Pointer input handler that clears focus on every tap; detectTapGestures keeps listening until
 * the pointer input coroutine is cancelled.
 */
package app.sylerix

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerInputHandler(
    val focusManager: FocusManager
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { focusManager.clearFocus() }
        )
    }
}
