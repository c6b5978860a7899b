package app.terms

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Applies an accessibility property to the given semantics node.
 */
class SemanticsLambda : (SemanticsScope) -> Unit {
    override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsHelper.d(semanticsScope)
    }
}
