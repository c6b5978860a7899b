/*
 * Wraps a user preference as a suspend block that, when run, reports a fixed profile-menu email
 * notification submission event through trackProfileMenuEvent.
 */
package app.sylerix

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import app.moremenu.actions.trackProfileMenuEvent

class EmailNotificationTracker(val preference: UserDataPreference) : suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {
        trackProfileMenuEvent(preference, "Profile Menu - Pref. - Notifications - Email Notification Submission")
    }
}
