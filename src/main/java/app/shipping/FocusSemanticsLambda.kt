/*
 * Serves as one Compose callback class for three jobs chosen by variant: 0 sets a content
 * description from target's text, 1 does the same and marks the node as a heading, and any other
 * value passes the focus state of the FieldVariation.NAME_VARIATION2 field to a ViewModelHolder.
 */
package app.shipping

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import app.support.AutomationStrings
import app.support.FieldKey as FieldVariation
import forms.ViewModelHolder

class FocusSemanticsLambda(val target: Any, val variant: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // The casts throw ClassCastException when target or value does not match the type that the
        // chosen variant expects.
        when (variant) {
            0 -> {
                val text = target as String
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = AutomationStrings.joinWithUnderscore(text)
            }
            1 -> {
                val text = target as String
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = AutomationStrings.joinWithUnderscore(text)
                receiver.heading()
            }
            else -> {
                val holder = target as ViewModelHolder
                val focusState = value as FocusState
                holder.onTextFieldFocusChanged(FieldVariation.NAME_VARIATION2, focusState.isFocused)
            }
        }
    }
}
