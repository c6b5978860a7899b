/*
 * Pointer-input handler that clears focus through the given FocusManager on every detected tap;
 * detectTapGestures keeps listening until the pointer-input block is cancelled.
 */
package app.editpassword.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ClearFocusOnTapHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            focusManager.clearFocus()
        })
    }
}
