/*
 * Routes one callback by kind: kinds 0 and 1 make the same call, with the target as a string and
 * the argument as a semantics receiver; any other kind refreshes the toolbar provider's action
 * mode content rect, if an action mode exists.
 */
package app.ship.ui

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class DispatchLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> o1.E_2.i(target as String, argument as SemanticsPropertyReceiver)
            1 -> o1.E_2.i(target as String, argument as SemanticsPropertyReceiver)
            else -> (target as AndroidTextContextMenuToolbarProvider).actionMode?.invalidateContentRect()
        }
    }
}
