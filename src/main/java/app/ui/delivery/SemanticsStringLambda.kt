package app.ui.delivery

import app.support.AutomationStrings
import semantics.SemanticsHelper
import semantics.SemanticsScope

class SemanticsStringLambda(val tag: String, val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        when (kind) {
            // Kind 0 tags with the result of joinWithUnderscore(tag); every other kind uses the
            // tag unchanged.
            0 -> SemanticsHelper.setTag(AutomationStrings.joinWithUnderscore(tag), scope)
            else -> SemanticsHelper.setTag(tag, scope)
        }
    }
}
