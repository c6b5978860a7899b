package Hi

import androidx.compose.runtime.MutableState
import app.login.pinverification.PinViewModel
import androidx.compose.ui.focus.FocusState
import app.support.FieldKey
import androidx.compose.ui.semantics.SemanticsNode
import treebuilder.NodeHandler

/**
 * kind picks the branch, and target must match it: 0 needs a PinViewModel, 1 a MutableState,
 * anything else a NodeHandler.
 */
class PinFieldCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val focusState = value as FocusState
                val pinViewModel = this.target as PinViewModel
                // Reports focus changes for the PIN4 field.
                pinViewModel.onTextFieldFocusChanged(FieldKey.PIN4, focusState.isFocused)
                return Unit
            }
            1 -> {
                val state = this.target as MutableState
                val it = value as Boolean
                state.setValue(it)
                return Unit
            }
            else -> {
                val handler = this.target as NodeHandler
                // Adds the node after the last existing element; on an empty list last() throws
                // NoSuchElementException.
                handler.appendNode(handler.elements.last(), value as SemanticsNode)
                return Unit
            }
        }
    }
}
