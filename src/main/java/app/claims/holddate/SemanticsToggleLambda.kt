/*
 * Mode 0 passes a string label and a semantics receiver to SemanticsHelper.i; any other mode
 * writes a Boolean argument into an AddAddressViewModel's isLoadingState. Both return Unit, and an
 * argument of the wrong type throws ClassCastException.
 */
package app.claims.holddate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.belnenia.AddAddressViewModel
import o1.E_2 as SemanticsHelper
class SemanticsToggleLambda(
    private val source: Any, private val mode: Int
):
    (Any) -> Any {
    override fun invoke(p1: Any):Any {
        when (mode) {

            0 -> {
                val value = source as String
                SemanticsHelper.i(value, p1 as SemanticsPropertyReceiver)
                return Unit
            }

            else -> {
                val model = source as AddAddressViewModel
                val flag = p1 as Boolean
                model.isLoadingState.value = flag
                return Unit
            }
        }
    }

}
