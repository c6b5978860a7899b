/*
 * Forwards an entity selection to the view model with the index, preferences model and flag.
 */
package app.callbacks2

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import membership.emailedit.EmailEditViewModel

suspend fun profileUpdateSuspend(
    viewModel: EmailEditViewModel,
    flag: Boolean,
    index: Int,
    model: PreferencesDataModel
) {
    viewModel.selectEntity(index, model, flag)
}
