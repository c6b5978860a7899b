/*
 * Records a successful apply-all enrollment update in analytics and the action log. It does this
 * only when apply-all was checked and otherwise does nothing.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.emailalerts.EnrollmentState
import app.moremenu.actions.trackProfileMenuEvent
import app.nav.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

class ApplyAllSuccessCoroutine(
	private val applyAllState: EnrollmentState,
	private val stateHolder: PreferenceViewModel,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
        if (applyAllState.isApplyAllChecked) {
            // The cast requires the stored user preference to be a UserDataPreference; any other
            // value throws ClassCastException.
            trackProfileMenuEvent(stateHolder.userPreferenceRef.value as UserDataPreference, "Profile Menu - Email Notifications - Apply to all membership - success")
            Logger2.action("Profile Menu - Email Notifications - Apply to all membership - success").report()
        }
	}
}
