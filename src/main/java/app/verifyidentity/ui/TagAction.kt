package app.verifyidentity.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Semantics callback that applies [tag]; every [kind] does the same.
 */
class TagAction(val tag: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Kind is ignored; the tag is always applied.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.i(tag, p1)
    }
}
