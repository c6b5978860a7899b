/*
 * Hands text and the receiver to SemanticsHelper.i in text-first order for every mode, including
 * values outside 0 to 2, so the mode changes nothing in the result.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
internal class SemanticsSetter(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.i(text, p1)
            1 -> SemanticsHelper.i(text, p1)
            2 -> SemanticsHelper.i(text, p1)
            else -> SemanticsHelper.i(text, p1)
        }
    }
}
