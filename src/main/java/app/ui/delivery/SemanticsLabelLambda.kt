package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Every kind sets the same tag.
 */
class SemanticsLabelLambda(val label: String, val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.i(label, scope)
            1 -> SemanticsHelper.i(label, scope)
            else -> SemanticsHelper.i(label, scope)
        }
    }
}
