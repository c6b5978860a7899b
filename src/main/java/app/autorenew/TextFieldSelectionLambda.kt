/*
 * Chooses its work by kind. Kinds 0 and 1 cast value to String and arg to
 * SemanticsPropertyReceiver, call E_2.i and return Unit, and a mismatched type throws a cast
 * error.
 */
package app.autorenew

import androidx.compose.foundation.text.K_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TextFieldSelectionLambda(private val value: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when(kind) {
            0 -> {
                E_2.i(value as String, arg as SemanticsPropertyReceiver)
                Unit
            }
            1 -> {
                E_2.i(value as String, arg as SemanticsPropertyReceiver)
                Unit
            }
            else -> {
                // Any other kind ignores arg and returns K_2 built from value as a
                // TextFieldSelectionState.
                K_2(value as TextFieldSelectionState)
            }
        }
    }
}
