/*
 * Resets the instructions form as a no-argument callback. It starts the reset-event coroutine in
 * the given scope and returns the submitting, editing and enabled flags to false, false and true.
 * It then empties the additional instructions and asks for focus in a second coroutine.
 */
package app.synorio

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import sysator.SysaTorViewModel
import app.sysator.RequestFocusLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearSearchAction(
    private val scope: CoroutineScope,
    private val viewModel: SysaTorViewModel,
    private val focusRequester: FocusRequester
) : () -> Unit {
    override fun invoke() {
        val resetInstructionsEvent: suspend CoroutineScope.() -> Unit =
            ResetInstructionsEventLambda(viewModel)
        val loadingScope = scope
        loadingScope.launch(block = resetInstructionsEvent)
        viewModel.isSubmitting.value = false
        viewModel.isEditing.value = false
        viewModel.isEnabled.value = true
        viewModel.setAdditionalInstructions(value = "")
        val viewModelScope = viewModel.viewModelScope
        // The focus request runs in the view model's own scope, not the passed scope, so its
        // lifetime follows the view model.
        viewModelScope.launch(block = RequestFocusLambda(focusRequester))
    }
}
