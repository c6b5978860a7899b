package app.storelocator.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import app.support.joinWithUnderscore as toSemanticsText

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
                SemanticsHelper.i(
                    toSemanticsText(text.toString()),
                    scope
                )
                SemanticsHelper2.d(scope)
            }
            1 -> SemanticsHelper.i(text, scope)
            else -> SemanticsHelper.i(text, scope)
        }
    }
}
