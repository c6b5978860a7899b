/*
 * Function object whose kind picks a semantics setup: kind 0 passes an underscore-joined empty
 * string and the receiver to SemanticsHelper.i, and any other kind passes the receiver to
 * SemanticsHelper.e.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings
import o1.E_2 as SemanticsHelper

class SemanticsConfigurator(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as SemanticsPropertyReceiver).run {
            SemanticsHelper.i(AutomationStrings.joinWithUnderscore(""), this)
        }
        else -> (p1 as SemanticsPropertyReceiver).run {
            SemanticsHelper.e(this)
        }
    }
}
