/*
 * A suspend action that reads the current user preference from a PreferenceViewModel and records
 * the Add Email Save event of the e-mail notifications profile menu. The scope argument is not
 * used.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.moremenu.actions.trackProfileMenuEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
class EmailNotificationSaveLogger(
    val prefVM: PreferenceViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the preference value is null or of another type.
        val userPref = prefVM.userPreferenceRef.value as UserDataPreference
        trackProfileMenuEvent(
            userPref,
            "Profile Menu - Pref. - Notifications -  Email Notifications - Add Email - Save"
        )
    }
}
