/*
 * Submits an edited phone number with the prefix from textState and the given entity index, then
 * clears isSaving.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import membership.emailedit.PhoneNumberViewModel

internal class SaveEmailLambda(
    private val viewModel: PhoneNumberViewModel,
    private val textState: MutableState<String>,
    private val preferences: PreferencesDataModel?,
    private val selectedIndex: Int,
    private val isSaving: MutableState<Boolean>
) {
    operator fun invoke() {
        // Set before submitting, because RemoveEnrollmentLambda reads this flag to choose the
        // success-and-back path over PIN verification.
        viewModel.isVerifying.value = true
        viewModel.submitEditPhoneNumber(
            viewModel.phoneNumberState.value.value,
            textState.value,
            preferences,
            selectedIndex
        )
        isSaving.value = false
    }
}
