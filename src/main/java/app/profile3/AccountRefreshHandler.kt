/*
 * When the observed route value is "refresh_user_account", sets the logged-in status to true and
 * removes the saved "refresh_required" entry; any other route does nothing.
 */
package app.profile3

import androidx.compose.runtime.State
import androidx.lifecycle.SavedStateHandle
import app.account.AccountUserEvent

class AccountRefreshHandler(
    private val routeState: State<String>?,
    private val uiActions: AccountUserEvent,
    private val savedStateHandle: SavedStateHandle?
) {
    suspend fun handle() {
        // A null route state gives null here, which never matches.
        if (routeState?.value == "refresh_user_account") {
            uiActions.updateLoggedInStatus(true)
            savedStateHandle?.remove<String>("refresh_required")
        }
    }
}
