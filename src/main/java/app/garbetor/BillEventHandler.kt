package app.garbetor

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Stateless semantics block that only sets the helper's flag on the given scope.
 */
class FlagSemanticsSetter : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.d(scope)
    }
}
