package app.verifyidentity.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Semantics callback that applies [tag]; every [kind] does the same.
 */
class SemanticsSetter(val tag: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every branch calls the same setter, so kind has no effect.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(tag, p1)
            1 -> SemanticsHelper.i(tag, p1)
            else -> SemanticsHelper.i(tag, p1)
        }
    }
}
