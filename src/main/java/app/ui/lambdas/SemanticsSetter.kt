package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsHelper

internal class SemanticsSetter(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Modes 0, 1, 2 and any other value all apply the text the same way.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> SemanticsHelper.applyText(text, p1)
            1 -> SemanticsHelper.applyText(text, p1)
            2 -> SemanticsHelper.applyText(text, p1)
            else -> SemanticsHelper.applyText(text, p1)
        }
    }
}
