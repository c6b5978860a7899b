/*
 * Index 0 sends STREETTHREE focus changes to the address state. Index 1 is a node-traversal
 * visitor that records in a shared BooleanRef whether an enabled scroll container has been seen.
 * Any other index records which field of the forgot-password view model has focus and saves it to
 * the state store.
 */
package app.address

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.focus.FocusState
import app.address2.AddressState
import app.login2.ForgotPasswordViewModel
import androidx.compose.ui.node.TraversableNode
import app.support.FieldKey
import kotlin.jvm.internal.Ref

// Runs one of several captured lambda bodies, chosen by index.
class FocusScrollOrStateHandler(
    val target: Any,
    val index: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> {
            val state = target as AddressState
            val focusState = p1 as FocusState
            state.onTextFieldFocusChanged.invoke(FieldKey.STREETTHREE, focusState.isFocused)
            Unit
        }
        1 -> {
            val found = target as Ref.BooleanRef
            val node = p1 as TraversableNode
            val z: Boolean
            // Once found is true it stays true and the visitor returns false. Until then the
            // node's enabled flag decides: a disabled node leaves found false and returns true,
            // while an enabled node sets found and returns false.
            if (!found.element) {
                // Every visited node is assumed to be a ScrollableContainerNode; any other node
                // type throws ClassCastException.
                z = (node as ScrollableContainerNode).enabled
            } else {
                z = true
            }
            found.element = z
            // Keep traversing until a matching container has been found.
            !z
        }
        else -> {
            val viewModel = target as ForgotPasswordViewModel
            val focusState = p1 as FocusState
            // Losing focus records NONE instead of EMAIL. The same value goes into the field and
            // into the store under the focusedTextField key, so the two stay in step.
            var field = FieldKey.EMAIL
            if (!focusState.isFocused) {
                field = FieldKey.NONE
            }
            viewModel.focusedTextField = field
            viewModel.stateStore.save(field, "focusedTextField")
            Unit
        }
    }
}
