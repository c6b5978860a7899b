/*
 * Callback whose kind picks one of three actions on target. Both target and argument are cast to
 * the types that branch needs, and a mismatched type throws ClassCastException.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.tracking.dco.TrackingDetailsViewModel

class ActionLambda2(val target: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(v: Any) {
        when (kind) {
            // Stores the chosen option and hides the sheet in the same call.
            1 -> (target as TrackingDetailsViewModel).run { isLeaveAtLocation.value = v as Boolean; isSheetVisible.value = false }
            // Flips the stored boolean, and the argument's value has no effect on the result.
            0 -> (target as MutableState<Boolean>).run { v as Boolean; value = !value }
            else -> (target as MutableFloatState).floatValue = (v as LayoutCoordinates).positionInRoot().y
        }
    }
}
