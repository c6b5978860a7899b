package address

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class TestTagSemanticsLambda(private val kind: Int, private val testTag: String) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The cast runs before the kind check, so every kind needs a SemanticsPropertyReceiver argument; all
        // kinds currently set the same tag.
        val scope = p1 as SemanticsPropertyReceiver
        when (kind) {
            0 -> SemanticsHelper.i(testTag, scope)
            1 -> SemanticsHelper.i(testTag, scope)
            else -> SemanticsHelper.i(testTag, scope)
        }
        return Unit
    }
}
