/*
 * Kinds 0, 1 and any kind other than 2 pass tag and the receiver to SemanticsHelper.i. Kind 2
 * alone calls assertScreenState instead, so only that kind skips SemanticsHelper.
 */
package app.ui.delivery

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsPropertyLambda(val tag: String, val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(tag, scope)
            1 -> SemanticsHelper.i(tag, scope)
            // Kind 2 passes the scope three times, plus a fixed receiver-name string, to
            // assertScreenState.
            2 -> assertScreenState(scope, "\$this\$semantics", scope, tag, scope)
            else -> SemanticsHelper.i(tag, scope)
        }
    }
}
