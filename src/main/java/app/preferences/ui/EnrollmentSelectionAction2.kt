/*
 * Switches the user to a chosen enrollment: one invoke call logs a profile-menu analytics event,
 * stores the chosen response in shared state and the view model, flags the previous screen to
 * reload its data, then navigates back.
 */
package app.preferences.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.settings.NotificationListState
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

/**
 * Selects the given enrollment, asks the previous screens to refresh their data and navigates back.
 */
class EnrollmentSelectionAction2(
    private val enrollmentsState: MutableState<GetEnrollmentsResponse?>,
    private val viewModel: NotificationListState,
    private val navController: NavController,
    private val enrollmentsResponse: GetEnrollmentsResponse
) {

    operator fun invoke() {
        // Track the action for the drop-down item selection.
        viewModel.userPreferenceState.value.trackProfileMenuEvent("Profile Menu (known): Home Screen - MC Card Options Menu - Membership Selection CTA")
        enrollmentsState.value = enrollmentsResponse
        viewModel.loadEnrollments(enrollmentsResponse)
        // The flags go onto the previous back stack entry, so that screen can see them on return;
        // with no previous entry, the safe calls skip both writes.
        navController.previousBackStackEntry
            ?.savedStateHandle?.set(key = "isPrefDataRefreshRequired", value = true)
        navController.previousBackStackEntry
            ?.savedStateHandle?.set(key = "isHomeDataRefreshRequired", value = true)
        // This must run after both flag writes, because popping changes which entry counts as
        // previous.
        navController.popBackStack()
    }
}
