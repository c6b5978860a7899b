package app.shipping

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Kind 0 writes the tag through assertScreenState; every other kind applies it as a tag through
 * SemanticsHelper.
 */
class TestTagSemantics(val kind: Int, val tag: String): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> assertScreenState(semantics, "\$this\$semantics", semantics, tag, semantics)
            else -> SemanticsHelper.i(tag, semantics)
        }
    }
}
