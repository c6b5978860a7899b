package app.ui.delivery

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Every kind sets the same tag.
 */
class SemanticsRoleLambda(val role: String, val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setTag(role, scope)
            1 -> SemanticsHelper.setTag(role, scope)
            else -> SemanticsHelper.setTag(role, scope)
        }
    }
}
