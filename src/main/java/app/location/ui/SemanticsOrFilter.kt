/*
 * Function object whose behavior is fixed by kind: 0 passes value and the receiver to the helper's
 * i function and returns Unit; any other kind forwards p1 as an Int to the view model's selection
 * callback.
 */
package app.location.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper
import userpreference.valroren.ValroRenViewModel

class SemanticsOrFilter (
    private val value: Any,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // For kind 0, value must be a String and p1 a SemanticsPropertyReceiver, or the
                // cast throws.
                SemanticsHelper.i(value as String, p1 as SemanticsPropertyReceiver)
                Unit
            }
            else -> (value as ValroRenViewModel).selectionCallback(p1 as Int)
        }
    }
}
