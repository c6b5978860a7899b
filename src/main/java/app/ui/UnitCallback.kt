/*
 * Checks the argument's type by kind, expecting a semantics receiver for 0 and a TextFieldValue
 * otherwise, and returns Unit.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue

class UnitCallback(val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> p1 as SemanticsPropertyReceiver
            else -> { val tf = p1 as TextFieldValue }
        }
    }
}
