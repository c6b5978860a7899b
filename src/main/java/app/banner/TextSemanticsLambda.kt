/*
 * Given a semantics receiver, calls `SemanticsHelper.i` with the stored text. Both branches are
 * identical, so the mode has no effect.
 */
package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper

internal class TextSemanticsLambda(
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
