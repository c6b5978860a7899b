/*
 * Passes its tag and the receiver to SemanticsHelper.i; every kind makes the same call.
 */
package app.verifyidentity.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTagSetter(val tag: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(tag, p1)
            else -> SemanticsHelper.i(tag, p1)
        }
    }
}
