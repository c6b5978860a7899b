package app.verifyidentity.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

class SemanticsTagSetter(val tag: String, val kind: Int) : (SemanticsScope) -> Unit {
    /**
     * Both branches are identical; kind does not change the result.
     */
    override fun invoke(p1: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setTag(tag, p1)
            else -> SemanticsHelper.setTag(tag, p1)
        }
    }
}
