package app.storelocator.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.SemanticsHelper
import app.support.SemanticsHelper2
import app.support.toSemanticsText

/**
 * Semantics block that applies the given text; kind 0 formats the text first and adds extra semantics.
 */
class SemanticsLabel(
    private val text: String,
    private val kind: Int
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Kind 0 formats the text and adds label semantics; kind 1 and every other value set the text
     * unchanged.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                SemanticsHelper.setText(
                    toSemanticsText(text.toString()),
                    scope
                )
                SemanticsHelper2.applyLabelSemantics(scope)
            }
            1 -> SemanticsHelper.setText(text, scope)
            else -> SemanticsHelper.setText(text, scope)
        }
    }
}
