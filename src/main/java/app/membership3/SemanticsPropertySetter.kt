/*
 * Applies the label to a node's semantics through E_2.i; selector 2 first passes it through
 * joinWithUnderscore, every other selector uses it unchanged.
 */
package app.membership3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings
import o1.E_2

class SemanticsPropertySetter(
    private val label: String,
    private val selector: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (selector) {
            0,
            1 -> E_2.i(label, scope)
            2 -> E_2.i(AutomationStrings.joinWithUnderscore(label), scope)
            else -> E_2.i(label, scope)
        }
    }
}
