/*
 * Runs a submit tap as a no-argument function. It stores the preferences model on the view model
 * and marks submission in progress. It then branches on isGermany: one path enrolls through
 * submitEnrollment, the other validates the typed number and then shows an error, records the
 * alert selection and may request opt-in, or marks the flow done. A submit coroutine is launched
 * last.
 */
package app.alerts

import app.flags.PhoneAlertViewModel
import app.flags.RequestOptInLambda
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AlertSubmitAction(
    private val viewModel: PhoneAlertViewModel,
    private val preferencesDataModel: PreferencesDataModel,
    private val isGermany: Boolean,
    private val textNotificationInput: String,
    private val countryCodeState: MutableState<String>,
    private val phonePrefixState: MutableState<String>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val vm = viewModel
        vm.preferencesDataModel = preferencesDataModel
        vm.isSubmitting.value = true

        val enrolling = isGermany

        if (enrolling) {
            vm.saveEnabled.value = true
            submitEnrollment(
                preferencesDataModel,
                viewModel,
                textNotificationInput,
                countryCodeState,
                phonePrefixState,
            )
        } else {
            vm.saveEnabled.value = false
            // The prefix and country are read once here, so the parse and the opt-in request use
            // the values current at the tap, not later edits.
            val value = phonePrefixState.value
            val selectedCountry = countryCodeState.value
            val termsAccepted = viewModel.isTermsAccepted
            // The third argument is true only when the country code is exactly "US"; a null result
            // means the number passed validation.
            val parsed = PhoneAlertViewModel.parsePhoneNumber(
                textNotificationInput,
                selectedCountry,
                selectedCountry == "US",
            )
            if (parsed != null) {
                // Invalid number: show the validation error on the input field
                viewModel.isNewNumber = false
                viewModel.isSubmitSuccess.value = false
                val field = viewModel.phoneNumberInput
                field.value = field.value.copy(errorId = parsed.value)
            } else if (viewModel.isPhoneRequired.value) {
                // The loop leaves selections true only if the iterator runs out before any true
                // entry: [false, false] and an empty list give true, [false, true] gives false.
                var selections = false
                val it = viewModel.alertSelections.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        selections = true
                        break
                    }
                    if (it.next()) { selections = false; break }
                }
                // True when no alert is selected; the opt-in request is only sent otherwise
                termsAccepted.value = selections
                if (!selections) {
                    viewModel.isNewNumber = true
                    // The opt-in request runs in the view model's own scope, separate from the
                    // scope used for the final launch below.
                    viewModel.viewModelScope.launch(
                        block = RequestOptInLambda(viewModel, textNotificationInput, value),
                    )
                }
            } else {
                viewModel.isSubmitSuccess.value = true
                viewModel.isDone.value = true
            }
        }
        // Launched on every path, even right after a validation error has been shown.
        scope.launch(block = SubmitTextNotificationLambda(viewModel))
    }
}
