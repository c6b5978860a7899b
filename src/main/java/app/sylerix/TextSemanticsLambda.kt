package app.sylerix

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Sets the given text as the scope's label.
 */
class TextSemanticsLambda(val text: String) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.i(text, scope)
    }
}
