/*
 * Acts as a function object whose behaviour depends on the kind it was built with: kind 0 sets the
 * screen logger and returns a new listener, and any other kind reads the pointer change's type.
 */
package app.ui2

import app.nav.Logger2
import app.analytics3.AppState
import androidx.compose.foundation.gestures.Draggable2DElement

class DispatchFunction(private val kind: Int) : (Any?) -> Any? {
        override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                AppState.screenLogger = Logger2.forScreen("Add Address Screen")
                DismissActionListener()

            }
            else -> Draggable2DElement.CanDrag((input as androidx.compose.ui.input.pointer.PointerInputChange).type)
        }
    }
}
