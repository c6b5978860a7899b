/*
 * Semantics callback for description: kind 0 passes the receiver three times, with the
 * description, to assertScreenState; any other kind hands the description to SemanticsHelper.i.
 */
package app.ui.delivery

import claims.details.ui.assertScreenState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ContentDescriptionSetter2(val description: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as SemanticsPropertyReceiver
        if (kind == 0) {
            assertScreenState(scope, "\$this\$semantics", scope, description, scope)
        } else {
            SemanticsHelper.i(description, scope)
        }
    }
}
