/*
 * Semantics block that passes label and the receiver to SemanticsHelper.i; every kind makes the
 * same call, so kind never changes the result.
 */
package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLabelLambda(val label: String, val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(label, scope)
            1 -> SemanticsHelper.i(label, scope)
            else -> SemanticsHelper.i(label, scope)
        }
    }
}
