/*
 * Acts on one argument chosen by kind and always returns Unit: kinds 0 and 1 and any other kind
 * only cast their argument, while kind 2 marks a PopUpToBuilder inclusive.
 */
package app.address2

import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class UnitActionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // An argument of the wrong type, or null, makes the cast throw.
        return when (kind) {
            0 -> {
                val it = p as String
                Unit
            }
            1 -> {
                val semantics = p as SemanticsPropertyReceiver
                Unit
            }
            2 -> {
                val uPopUpTo = p as PopUpToBuilder
                // Sets the flag on the PopUpToBuilder argument in place; the function still returns Unit.
                uPopUpTo.inclusive = true
                Unit
            }
            else -> {
                val flag = p as Boolean
                Unit
            }
        }
    }
}
