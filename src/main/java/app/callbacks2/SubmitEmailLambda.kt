/*
 * Resubmits the edited phone number, first marking it unverified and setting the verifying flag.
 * Unlike SaveEmailLambda, it takes the entity index from the view model and touches no saving
 * flag.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import membership.emailedit.PhoneNumberViewModel

internal class SubmitEmailLambda(
    private val viewModel: PhoneNumberViewModel,
    private val emailState: MutableState<String>,
    private val preferencesModel: PreferencesDataModel?,
) {
    operator fun invoke() {
        viewModel.isPhoneNumberVerified.value = false
        viewModel.isVerifying.value = true
        val phoneNumber = viewModel.phoneNumberState.value.value
        // emailState supplies the country prefix argument.
        val countryPrefix = emailState.value
        val selectedIndex = viewModel.selectedEntityIndex.value
        viewModel.submitEditPhoneNumber(phoneNumber, countryPrefix, preferencesModel, selectedIndex)
    }
}
