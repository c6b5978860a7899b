/*
 * Flips every entry in the view model's alertSelections between all-true and all-false, using
 * isSaving as the record of which way the last toggle went. Each call sets loadingState to true,
 * inverts isSaving, fills the selections to match the old value of isSaving, and logs a
 * profile-menu event. It then inverts the shared selectionChanged reference and copies the result
 * into allTypesSelected.
 */
package app.alerts

import app.flags.PhoneAlertViewModel
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.jvm.internal.Ref

class SelectAllTextNotificationsAction(val viewModel: PhoneAlertViewModel, val selectionChanged: Ref.BooleanRef) : () -> Unit {

    override fun invoke() {
        val loadingState = viewModel.loadingState
        val alertSelections = viewModel.alertSelections
        loadingState.value = true
        val wasSaving = viewModel.isSaving
        // isSaving is inverted before the label is chosen below, so starting from false gives
        // true, all selections true and the select label.
        viewModel.isSaving = !wasSaving

        if (!wasSaving) {
            val size = alertSelections.size
            var i = 0

            while (i < size) {
                alertSelections[i] = true
                ++i
            }
        } else {
            val size = alertSelections.size
            var i = 0

            while (i < size) {
                alertSelections[i] = false
                ++i
            }
        }

        var fieldAnnotation: String = "Profile Menu - Pref. - Notifications - Select All Text Notification Types"
        if (!viewModel.isSaving) {
            // The Deselect label is used only when this call turned isSaving back to false.
            fieldAnnotation = "Profile Menu - Pref. - Notifications - Select All Text Notification Types - Deselect"
        }

        val userDataPreference = viewModel.userPreference.value as UserDataPreference
        trackProfileMenuEvent(userDataPreference, fieldAnnotation)
        // This ref is inverted on its own track, without reading isSaving, and its new value is
        // what allTypesSelected receives.
        selectionChanged.element = !selectionChanged.element

        run {
            val allSelected = selectionChanged.element
            viewModel.allTypesSelected.value = allSelected
        }
    }
}
