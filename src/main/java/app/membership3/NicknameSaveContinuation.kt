/*
 * Runs after a nickname save: hides the keyboard and clears the view model's isActive flag if it
 * is set, launches a locations reload on the view model's scope without waiting, then reports the
 * page event for the current user preference.
 */
package app.membership3

import android.content.Context
import app.enrollment2.LocationNicknameViewModel
import app.sysator.PreferenceViewModel
import app.moremenu.actions.reportProfileMenuEvent
import app.support.ContextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.enrollment2.LoadLocationsLambda

class NicknameSaveContinuation(
    private val viewModel: LocationNicknameViewModel,
    private val context: Context,
    private val preferenceViewModel: PreferenceViewModel
) {
    fun execute() {
        if (viewModel.isActive) {
            ContextUtils.hideKeyboard(context)
            // Clearing the flag keeps a repeat call from hiding the keyboard again.
            viewModel.isActive = false
        }

        viewModel.viewModelScope.launch(
            block = LoadLocationsLambda(
                viewModel
            )
        )

        val user = preferenceViewModel.userPreferenceRef.value
        reportProfileMenuEvent(
            user,
            "Profile Menu (known): Membership Details - Edit Location Nickname Page"
        )
    }
}
