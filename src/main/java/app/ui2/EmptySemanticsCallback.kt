/*
 * Passes an empty string and the incoming semantics receiver to setContentDescription, then
 * returns Unit.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2.i as setContentDescription

class EmptySemanticsCallback : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        setContentDescription("", value as SemanticsPropertyReceiver)
        return Unit
    }
}
