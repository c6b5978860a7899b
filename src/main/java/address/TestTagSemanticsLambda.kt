package address

import semantics.SemanticsHelper
import semantics.SemanticsScope

internal class TestTagSemanticsLambda(private val kind: Int, private val testTag: String) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The cast runs before the kind check, so every kind needs a SemanticsScope argument; all
        // kinds currently set the same tag.
        val scope = p1 as SemanticsScope
        when (kind) {
            0 -> SemanticsHelper.setTestTag(testTag, scope)
            1 -> SemanticsHelper.setTestTag(testTag, scope)
            else -> SemanticsHelper.setTestTag(testTag, scope)
        }
        return Unit
    }
}
