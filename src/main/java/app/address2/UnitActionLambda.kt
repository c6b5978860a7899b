package app.address2

import androidx.navigation.PopUpToBuilder as q0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Only kind 2 has an effect; other kinds just cast the argument, so a wrong type throws
 * ClassCastException.
 */
class UnitActionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p as String
                Unit
            }
            1 -> {
                val semantics = p as I_2
                Unit
            }
            2 -> {
                val uPopUpTo = p as q0_2
                // Sets the flag on the q0_2 argument in place; the function still returns Unit.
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
