/*
 * Handles a submit tap for enrollment. With a non-empty security code, it launches an analytics
 * call on the given scope and the preference submission on the view model's scope. With an empty
 * code, it sets the input error flag and makes the input active instead.
 */
package app.preferences.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.core.model.InputWrapper
import app.sysator.PreferenceViewModel
import app.sysator.EnrollmentViewModel
import app.sysator.SubmitPreferencesLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class EnrollmentSubmitAction(
    private val scope: CoroutineScope,
    private val viewModel: EnrollmentViewModel,
    private val enrollmentNumber: String,
    private val preferenceViewModel: PreferenceViewModel,
    private val securityCodeState: State<InputWrapper>
) : Function0<Unit> {
    override operator fun invoke() {
        // The code is read from the state when the tap happens, so an empty string at that moment
        // takes the error branch.
        if (securityCodeState.value.value.length > 0) {
            scope.launch { SecurityCodeAnalytics(preferenceViewModel).track() }
            // Submission runs in viewModelScope, so it is tied to the view model's lifetime and
            // not to the scope passed in.
            viewModel.viewModelScope.launch {
                SubmitPreferencesLambda(
                    viewModel,
                    enrollmentNumber,
                    securityCodeState.value.value,
                    preferenceViewModel
                ).invoke()
            }
        } else {
            viewModel.inputError.value = true
            viewModel.setInputActive(true)
        }
    }
}
