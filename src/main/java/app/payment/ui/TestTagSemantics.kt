/*
 * Passes the tag, joined by AutomationStrings.joinWithUnderscore, together with a semantics
 * receiver to o1.E_2.i.
 */
package app.payment.ui

import app.support.AutomationStrings

class TestTagSemantics(val tag : String) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        o1.E_2.i(AutomationStrings.joinWithUnderscore(tag), receiver)
    }
}
