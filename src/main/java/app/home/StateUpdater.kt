package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Writes a callback value into [target]: the focus flag for kind 0, the given text otherwise.
 */
class StateUpdater(private val target: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 expects a FocusState and stores only isFocused; any other kind expects a String.
        // A value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val focusState = value as FocusState
                this.target.value = focusState.isFocused
            }
            else -> {
                val text = value as String
                this.target.value = text
            }
        }
    }
}
