package app.sylerix

import semantics.SemanticsHelper
import semantics.SemanticsScope

class SemanticsSetter(private val tag: String, private val kind: Int): (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        // Every kind, including values outside 0 to 3, applies the same tag.
        when (kind) {
            0 -> {
                SemanticsHelper.applyTag(tag, semantics)
            }

            1 -> {
                SemanticsHelper.applyTag(tag, semantics)
            }

            2 -> {
                SemanticsHelper.applyTag(tag, semantics)
            }

            3 -> {
                SemanticsHelper.applyTag(tag, semantics)
            }

            else -> {
                SemanticsHelper.applyTag(tag, semantics)
            }
        }
    }
}
