/*
 * Applies one of two semantics changes, chosen by kind, to the SemanticsPropertyReceiver it
 * receives; any other argument type throws ClassCastException.
 */
package app.pass

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings

class SemanticsTextAction(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = (p1 as SemanticsPropertyReceiver)

                return (SemanticsHelper.e(scope));
            }
            else -> {
                // Every non-zero kind, negatives included, takes this branch.
                return (SemanticsHelper.i(
                    AutomationStrings.joinWithUnderscore(""),
                    (p1 as SemanticsPropertyReceiver)
                ));
            }
        }
    }
}
