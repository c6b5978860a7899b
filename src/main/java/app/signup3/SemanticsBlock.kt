package app.signup3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
/**
 * Function object so the semantics setup can be passed where a SemanticsPropertyReceiver lambda is expected.
 */
class SemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.d(scope)
    }
}
