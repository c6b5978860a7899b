package app.preferences.ui

import androidx.compose.ui.layout.LayoutCoordinates
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.MutableIntState

/**
 * Cases 0 to 3 apply the captured string as a semantics tag; any other case stores the
 * height of the given coordinates into the captured int state.
 */
class CoordsIntValueLambda(
    val captured: Any,
    val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        // A caseIndex paired with the wrong captured type fails with a ClassCastException.
        when (caseIndex) {
            // Any other case stores the height from the layout coordinates in whole pixels.
            0, 1, 2, 3 -> SemanticsHelper.i(captured as String, obj as SemanticsPropertyReceiver)
            else -> (captured as MutableIntState).intValue = (obj as LayoutCoordinates).size.height
        }
    }
}
