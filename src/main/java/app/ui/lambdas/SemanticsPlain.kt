/*
 * Passes text and the semantics receiver to SemanticsHelper.i in text-first order. Modes 0 to 3
 * and every other mode make this same call, so the mode does not change the outcome.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
internal class SemanticsPlain(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.i(text, p1)
            1 -> SemanticsHelper.i(text, p1)
            2 -> SemanticsHelper.i(text, p1)
            3 -> SemanticsHelper.i(text, p1)
            else -> SemanticsHelper.i(text, p1)
        }
    }
}
