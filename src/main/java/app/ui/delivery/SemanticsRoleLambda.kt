package app.ui.delivery

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Every kind sets the same tag.
 */
class SemanticsRoleLambda(val role: String, val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.i(role, scope)
            1 -> SemanticsHelper.i(role, scope)
            else -> SemanticsHelper.i(role, scope)
        }
    }
}
