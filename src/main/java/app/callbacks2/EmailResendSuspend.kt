/*
 * Resends the email enrollment by marking a save as pending, reloading enrollment for the current
 * email and then clearing the resending flag.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import membership.emailedit.EmailEditViewModel

suspend fun emailResendSuspend(
    viewModel: EmailEditViewModel,
    model: PreferencesDataModel?,
    index: Int,
    isResending: MutableState<Boolean>
) {
    // enrollmentUpdateSuspend reads this flag to take its save branch instead of PIN verification.
    viewModel.pendingSave.value = true
    viewModel.loadEnrollment(viewModel.emailState.value.value, model, index)
    isResending.value = false
}
