package app.pass

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Clears semantics on the SemanticsPropertyReceiver it receives; any other argument throws
 * ClassCastException.
 */
class SemanticsClearAction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        return (SemanticsHelper.e((p1 as SemanticsPropertyReceiver)));
    }
}
