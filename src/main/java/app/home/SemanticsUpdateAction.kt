/*
 * Runs one of three actions, chosen by kind. Kinds 0 and 1 both pass the captured string and the
 * input receiver to SemanticsHelper.i. Any other kind treats the value as a
 * PickUpLocationViewModel and the input as an Int error id.
 */
package app.home

import app.pickup.PickUpLocationViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.core.model.InputWrapper

class SemanticsUpdateAction(val value: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                SemanticsHelper.i(text, input as SemanticsPropertyReceiver)
            }
            1 -> {
                val text = value as String
                SemanticsHelper.i(text, input as SemanticsPropertyReceiver)
            }
            else -> {
                val viewModel = value as PickUpLocationViewModel
                val index = input as Int
                val state = viewModel.inputState
                // copy replaces only errorId, so an input of 3 stores the current wrapper with
                // errorId 3.
                state.updateState(null, (state.value as InputWrapper).copy(errorId = index))
            }
        }
    }
}
