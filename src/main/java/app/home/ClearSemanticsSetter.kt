/*
 * Passes the receiver to SemanticsHelper.d only when kind is 0, and any other kind leaves the
 * receiver untouched.
 */
package app.home

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ClearSemanticsSetter(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.d(receiver)
            else -> {}
        }
    }
}
