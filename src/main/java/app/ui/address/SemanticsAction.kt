/*
 * Provides a reusable semantics block that applies text to a SemanticsPropertyReceiver, with the
 * Int field onActionClicked choosing which helper does it.
 */
package app.ui.address

import claims.details.ui.assertScreenState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsAction(
    @JvmField val text: String,
    @JvmField val onActionClicked: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Value 1 calls assertScreenState; 0 and every other value call o1.E_2.i.
        when (onActionClicked) {
            0 -> o1.E_2.i(text, scope)
            1 -> assertScreenState(scope, "\$this\$semantics", scope, text, scope)
            else -> o1.E_2.i(text, scope)
        }
        return Unit
    }
}
