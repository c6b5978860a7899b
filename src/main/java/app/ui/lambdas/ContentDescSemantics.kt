/*
 * Applies text to a semantics receiver through SemanticsHelper.i. Mode 0 uses the text-first
 * argument order, and every other mode uses the receiver-first order.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
internal class ContentDescSemantics(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.i(text, p1)
            // Mode 1, mode 2 and any unlisted mode all take this receiver-first form.
            1 -> SemanticsHelper.i(
                p1,
                text
            )

            2 -> SemanticsHelper.i(
                p1,
                text
            )

            else -> SemanticsHelper.i(
                p1,
                text
            )
        }
    }
}
