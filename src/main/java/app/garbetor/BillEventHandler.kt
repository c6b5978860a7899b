/*
 * On each invocation it passes the semantics receiver on to SemanticsHelper.d.
 */
package app.garbetor

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FlagSemanticsSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.d(scope)
    }
}
