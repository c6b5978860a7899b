package app.ui.delivery

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Every kind sets the same tag; kind does not change behaviour.
 */
class SemanticsTextLambda2(val text: String, val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setTag(text, scope)
            else -> SemanticsHelper.setTag(text, scope)
        }
    }
}
