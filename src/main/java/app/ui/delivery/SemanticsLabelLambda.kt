package app.ui.delivery

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Every kind sets the same tag.
 */
class SemanticsLabelLambda(val label: String, val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setTag(label, scope)
            1 -> SemanticsHelper.setTag(label, scope)
            else -> SemanticsHelper.setTag(label, scope)
        }
    }
}
