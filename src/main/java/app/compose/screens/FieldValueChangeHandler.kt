/*
 * Handles edits of the sixth PIN field by writing the value to pin6Flow. A non-empty value runs
 * SendNavigateEventJob in the view model's own scope. An empty value launches DelayedFocus4 in the
 * given scope.
 */
package app.compose.screens

import app.addphonenumber.PinVerificationViewModel
import app.addphonenumber.SendNavigateEventJob
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import Hi.DelayedFocusRequest4 as DelayedFocus4
class FieldValueChangeHandler(
    private val viewModel: PinVerificationViewModel,
    private val scope: CoroutineScope,
    private val focusRequester: FocusRequester,
) : (String) -> Unit {
    override fun invoke(value: String) {
        val input = viewModel.pin6Flow
        input.value = input.value.copy(value, null)
        if (value.length > 0) {
            // Uses viewModelScope rather than scope, so this job belongs to the view model.
            viewModel.viewModelScope.launch { SendNavigateEventJob(viewModel).run() }
        } else {
            scope.launch { DelayedFocus4(focusRequester) }
        }
    }
}
