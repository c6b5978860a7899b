/*
 * Index 0 sends FIRST_NAME focus changes to the address state. Any other index acts as a touch
 * filter that runs the captured no-argument callback when a down event arrives.
 */
package app.address

import android.view.MotionEvent
import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.support.FieldKey

// Runs one of several captured lambda bodies, chosen by index.
class FocusOrTouchHandler(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> {
            val state = target as AddressState
            val focusState = p1 as FocusState
            state.onTextFieldFocusChanged.invoke(FieldKey.FIRST_NAME, focusState.isFocused)
            Unit
        }
        else -> {
            val onDown = target as Function0<*>
            val event = p1 as MotionEvent
            // A down event calls onDown and returns false. Every other action, such as move or up,
            // returns true without calling the callback.
            val z: Boolean
            // Action 0 is ACTION_DOWN.
            if (event.action == 0) {
                onDown.invoke()
                z = false
            } else {
                z = true
            }
            z
        }
    }
}
