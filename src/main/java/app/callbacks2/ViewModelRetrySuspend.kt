/*
 * Retries the enrollment load by clearing saving, marking a save as pending and then reloading for
 * the current email and selected index.
 */
package app.callbacks2

import membership.emailedit.EmailEditViewModel
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

suspend fun viewModelRetrySuspend(
    viewModel: EmailEditViewModel,
    model: PreferencesDataModel?
) {
    viewModel.saving.value = false
    viewModel.pendingSave.value = true
    val email = viewModel.emailState.value.value
    // selectedIndex must hold an Int, and any other value throws.
    val index = viewModel.selectedIndex.value as Int
    viewModel.loadEnrollment(email, model, index)
}
