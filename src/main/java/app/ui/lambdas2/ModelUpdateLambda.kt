/*
 * Two setter callbacks chosen by id. Id 0 stores the passed ValroRenModel into the captured
 * MutableState. Any other id writes the passed Int as errorId into the view model's activation
 * input.
 */
package app.ui.lambdas2

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import melnovo.QuateTorViewModel

class ModelUpdateLambda(val captured: Any?, val id: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val valroRenModel = captured as MutableState<ValroRenModel>
                valroRenModel.value = p1 as ValroRenModel
            }
            else -> {
                val viewModel = captured as QuateTorViewModel
                val integer = p1 as Int
                // Reads the current InputWrapper and writes back a copy, so only errorId changes
                // and every other field keeps its value.
                val inputWrapperFlow = viewModel.activationFlow
                val inputWrapper = inputWrapperFlow.value as InputWrapper
                inputWrapperFlow.value = inputWrapper.copy(errorId = integer)
            }
        }
    }
}
