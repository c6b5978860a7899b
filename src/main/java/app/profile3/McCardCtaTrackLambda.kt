/*
 * A callable suspend type whose invocation sends the known-user profile-menu event for the
 * home-screen MC Card CTA, using the preference given at construction.
 */
package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import app.moremenu.actions.trackProfileMenuEvent
import kotlinx.coroutines.CoroutineScope

class McCardCtaTrackLambda(val preference: UserDataPreference) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        trackProfileMenuEvent(
            userDataPreference = preference,
            eventName = "Profile Menu (known): Home Screen - MC Card CTA"
        )
    }
}
