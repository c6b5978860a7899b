/*
 * A pointer input handler that listens for taps and hands each tap's position to a
 * FocusStateLambda built from the held focus manager and 2.
 */
package app.synorio

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.membership3.FocusStateLambda

class FocusClearPointerHandler(
    private val focusManager: FocusManager,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps waiting for gestures for as long as the pointer input scope
        // stays active.
        detectTapGestures(
            onTap = { FocusStateLambda(focusManager, 2).invoke(it) },
        )
    }
}
