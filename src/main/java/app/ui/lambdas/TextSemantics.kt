/*
 * Passes text to SemanticsHelper.i with the semantics receiver. Mode 1 first transforms text with
 * joinWithUnderscore, while mode 0 and every other mode pass text unchanged.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.joinWithUnderscore
import o1.E_2 as SemanticsHelper
internal class TextSemantics(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.i(text, p1)
            1 -> SemanticsHelper.i(
                text.joinWithUnderscore(),
                p1
            )

            else -> SemanticsHelper.i(text, p1)
        }
    }
}
