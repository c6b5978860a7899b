/*
 * Applies text to a semantics receiver by mode, mostly through SemanticsHelper.i in text-first
 * order. Mode 3 uses the receiver-first order, and mode 1 calls assertScreenState instead.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
internal class SemanticsSwitch(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.i(text, p1)
            // The escaped dollar signs make the second argument the literal string
            // $this$semantics, and p1 is passed in three positions.
            1 -> assertScreenState(p1, "\$this\$semantics", p1, text, p1)

            2 -> SemanticsHelper.i(text, p1)
            3 -> SemanticsHelper.i(
                p1,
                text
            )

            4 -> SemanticsHelper.i(text, p1)
            else -> SemanticsHelper.i(text, p1)
        }
    }
}
