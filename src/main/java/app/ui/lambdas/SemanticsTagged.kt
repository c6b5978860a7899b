/*
 * Passes text and the semantics receiver to SemanticsHelper.i. Modes 0 to 3 use the text-first
 * argument order, and any other mode, such as 4 or -1, uses the receiver-first order.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
internal class SemanticsTagged(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.i(text, p1)
            1 -> SemanticsHelper.i(text, p1)
            2 -> SemanticsHelper.i(text, p1)
            3 -> SemanticsHelper.i(text, p1)
            else -> SemanticsHelper.i(
                p1,
                text
            )
        }
    }
}
