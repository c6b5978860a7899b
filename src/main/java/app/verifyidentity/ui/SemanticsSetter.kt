package app.verifyidentity.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Semantics callback that applies [tag]; every [kind] does the same.
 */
class SemanticsSetter(val tag: String, val kind: Int) : (SemanticsScope) -> Unit {
    /**
     * Every branch calls the same setter, so kind has no effect.
     */
    override fun invoke(p1: SemanticsScope) {
        when (kind) {
            0 -> SemanticsHelper.setTag(tag, p1)
            1 -> SemanticsHelper.setTag(tag, p1)
            else -> SemanticsHelper.setTag(tag, p1)
        }
    }
}
