/*
 * Closes the sheet by calling onDone, then logs one known-user profile menu event for the cancel
 * CTA; the Job that onDone returns is not awaited.
 */
package app.profile3

import app.moremenu.actions.reportProfileMenuEvent

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import kotlinx.coroutines.Job

class CancelCtaTrackingAction(
    private val onDone: () -> Job,
    private val userPreference: UserDataPreference,
) {
    fun run() {
        onDone.invoke()
        reportProfileMenuEvent(
            userPreference,
            "Profile Menu (known): Home Screen - MC Card Options Menu - Cancel CTA"
        )
    }
}
