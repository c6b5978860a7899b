/*
 * kind selects the action. Kinds 0 to 3 cast value to a String and the argument to a semantics
 * receiver for o1.E_2.i.
 */
package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.brilevik.ShipOptionsViewModel
import app.support.AutomationStrings

class SemanticsValueSetter(
    @JvmField val value: Any,
    @JvmField val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> o1.E_2.i(value as String, p1 as SemanticsPropertyReceiver)
            1 -> o1.E_2.i(value as String, p1 as SemanticsPropertyReceiver)
            2 -> o1.E_2.i(value as String, p1 as SemanticsPropertyReceiver)
            // Only kind 3 passes the underscore-joined form of the string.
            3 -> o1.E_2.i(AutomationStrings.joinWithUnderscore(value as String), p1 as SemanticsPropertyReceiver)
            else -> (value as ShipOptionsViewModel).promoCode.value = p1 as String
        }
    }
}
