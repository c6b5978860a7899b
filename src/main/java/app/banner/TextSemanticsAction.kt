/*
 * Wraps a text as a function of a semantics receiver. It calls `SemanticsHelper.i` with that text,
 * and every mode takes the same call.
 */
package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper

internal class TextSemanticsAction(
    private val text: String,
    private val mode: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.i(text, scope)
            else -> SemanticsHelper.i(text, scope)
        }
    }
}
