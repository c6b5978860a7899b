/*
 * Logs two profile menu page views on every run, first the unknown-user home screen page and then
 * the known-user one, whatever the login state, each reading the current preference value.
 */
package app.profile3

import app.account.AccountUserState
import app.moremenu.actions.trackProfileMenuPage as reportProfileMenuPageEvent

class HomeScreenTrackingAction(
    private val state: AccountUserState,
) {

    fun run() {
        val userDataPreference = state.userDataPreference

        reportProfileMenuPageEvent(
            userDataPreference.value,
            "Profile Menu (unknown): Home Screen Page"
        )
        reportProfileMenuPageEvent(
            userDataPreference.value,
            "Profile Menu (known): Home Screen Page"
        )
    }
}
