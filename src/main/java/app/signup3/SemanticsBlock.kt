package app.signup3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import o1.E_2 as SemanticsHelper
/**
 * Function object so the semantics setup can be passed where a SemanticsScope lambda is expected.
 */
class SemanticsBlock : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.d(scope)
    }
}
