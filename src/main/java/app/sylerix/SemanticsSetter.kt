/*
 * Passes tag and the semantics receiver to SemanticsHelper.i. Every value of kind, including those
 * outside 0 to 3, makes that same call with the same arguments, so kind does not change the
 * result.
 */
package app.sylerix

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsSetter(private val tag: String, private val kind: Int): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                SemanticsHelper.i(tag, semantics)
            }

            1 -> {
                SemanticsHelper.i(tag, semantics)
            }

            2 -> {
                SemanticsHelper.i(tag, semantics)
            }

            3 -> {
                SemanticsHelper.i(tag, semantics)
            }

            else -> {
                SemanticsHelper.i(tag, semantics)
            }
        }
    }
}
