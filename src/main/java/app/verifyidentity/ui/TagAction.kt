package app.verifyidentity.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Semantics callback that applies [tag]; every [kind] does the same.
 */
class TagAction(val tag: String, val kind: Int) : (SemanticsScope) -> Unit {
    /**
     * Kind is ignored; the tag is always applied.
     */
    override fun invoke(p1: SemanticsScope) {
        SemanticsHelper.setTag(tag, p1)
    }
}
