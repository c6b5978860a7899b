package app.preferences.ui

import androidx.compose.ui.layout.LayoutCoordinates
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.runtime.MutableIntState

/**
 * Cases 0 to 2 apply the captured string as a semantics tag; any other case passes the
 * height of the given coordinates to the captured int state.
 */
class SemanticsCoordsLambda(
    val captured: Any,
    val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        // Every branch casts both the captured value and the argument, so a mismatched caseIndex
        // fails with a ClassCastException.
        when (caseIndex) {
            // Any other case takes the height from the coordinates' size in whole pixels, with no
            // conversion.
            0, 1, 2 -> SemanticsHelper.i(captured as String, obj as SemanticsPropertyReceiver)
            else -> (captured as MutableIntState).intValue = (obj as LayoutCoordinates).size.height
        }
    }
}
