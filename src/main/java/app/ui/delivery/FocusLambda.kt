/*
 * Packs three callbacks into one Function1 and picks one by kind. The three are: passing a focus
 * change on to a requester field, adding a text field's layout result to a list, and setting a
 * focus requester as the previous focus target. The owner and the argument are cast to the types
 * that kind expects, so a mismatch throws ClassCastException. The file-wide suppression lets the
 * code reach the internal text field semantics node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.delivery

import app.address.model2.RequesterInfoField
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

class FocusLambda(private val owner: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val requesterField = owner as RequesterInfoField
                val focusState = p1 as FocusState
                requesterField.onFocusChanged.invoke(focusState.isFocused)
                Unit
            }
            // Unlike the other kinds, this one returns a Boolean: true when a layout result was
            // added, false when none exists.
            1 -> {
                val textFieldNode = owner as CoreTextFieldSemanticsModifierNode
                val insertionContext = p1 as MutableList<Any?>
                // Adds the current result to the list only when one is available
                if (textFieldNode.state.layoutResult != null) {
                    val result = textFieldNode.state.layoutResult
                    insertionContext.add(result!!.value)
                    true
                } else {
                    false
                }
            }
            else -> {
                // Every kind other than 0 or 1, including negative values, reaches this branch.
                val focusRequester = owner as FocusRequester
                val focusProperties = p1 as FocusProperties
                focusProperties.previous = focusRequester
                Unit
            }
        }
    }
}
