/*
 * Records a click on the apply-to-all-memberships checkbox in two ways. First it sends a
 * profile-menu event with the view model's current preference, then it sends a logging action with
 * a longer key. The log is sent only after the suspend tracking call returns.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import logging.Log

class ApplyAllMembershipTracker(
    private val viewModel: PreferenceViewModel,
) {
    suspend operator fun invoke() {
        trackProfileMenuEvent(
            userDataPreference = viewModel.userPreferenceRef.value,
            omnitureKey = "Profile Menu - Email Notifications - Apply to all membership checkbox"
        )
        Log.action(
            key = "Profile Menu - Pref. - Notifications - Email Notifications - Apply to all membership checkbox - Click"
        ).send()
    }
}
