/*
 * Dispatches one-argument callbacks by kind: reporting focus changes of one name field, setting
 * semantics from a description, handling a drop on a text field, recording whether an account has
 * updates, and configuring navigation to pop up to the graph's start destination. target and the
 * argument change type with kind, and a mismatch fails at the casts.
 */
package app.membership3

import androidx.compose.foundation.text.input.internal.G1_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.focus.FocusState
import app.account2.AccountViewModel
import app.enrollment2.NameEditViewModel
import app.support.FieldKey
import app.signup3.SetFlagTrueAltAction
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class CompositeHandler(
    val target: Any?,
    val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(p: Any): Any? =
        when (kind) {
            0 -> {
                val vm = target as NameEditViewModel
                val focusState = p as FocusState
                // The focus flag is reported under NAME_VARIATION6, so this kind serves only that
                // field.
                vm.onTextFieldFocusChanged(FieldKey.NAME_VARIATION6, focusState.isFocused)
                Unit
            }
            1 -> {
                val description = target as String
                val semantics = p as SemanticsPropertyReceiver
                E_2.i(description, semantics)
                Unit
            }
            2 -> {
                val field = target as G1_2
                val event = p as DragAndDropEvent
                val prevNode = m0.h_2()
                field.i.a(prevNode)
                field.n = prevNode
                j0.e_2.a(field)?.a()?.a()
                Unit
            }
            3 -> {
                val vm = target as AccountViewModel
                val hasUpdates = p as Boolean
                vm.hasUpdates.setValue(hasUpdates)
                Unit
            }
            else -> {
                val nav = target as androidx.navigation.NavController
                val builder = p as androidx.navigation.NavOptionsBuilder
                // The pop target is read from the graph on each call, so it follows the current
                // start destination.
                builder.popUpTo(nav.graph.startDestinationId, SetFlagTrueAltAction())
                Unit
            }
        }
}
