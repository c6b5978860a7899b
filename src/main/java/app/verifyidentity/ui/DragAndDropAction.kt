package app.verifyidentity.ui

import androidx.compose.ui.draganddrop.DragAndDropEvent
import dragdrop.DragPermissions
import androidx.compose.ui.node.DelegatableNode
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Shared callback; kinds 0 and 1 apply a semantics tag, any other kind
 * hands a drag-and-drop event to [DragPermissions].
 */
class DragAndDropAction(val value: Any, val kind: Int) : (Any?) -> Unit {
    /**
     * The casts fail with ClassCastException if kind and argument types disagree.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 must receive a String value and a SemanticsPropertyReceiver argument.
            0 -> SemanticsHelper.i(value as String, p1 as SemanticsPropertyReceiver)
            1 -> SemanticsHelper.i(value as String, p1 as SemanticsPropertyReceiver)
            else -> DragPermissions.request(value as DelegatableNode, p1 as DragAndDropEvent)
        }
    }
}
