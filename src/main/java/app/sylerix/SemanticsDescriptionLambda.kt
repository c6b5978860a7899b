package app.sylerix

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * All variants set the same label on the scope.
 */
class SemanticsDescriptionLambda(val label: String, val variant: Int) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        when (variant) {
            0 -> SemanticsHelper.i(label, scope)
            1 -> SemanticsHelper.i(label, scope)
            else -> SemanticsHelper.i(label, scope)
        }
    }
}
