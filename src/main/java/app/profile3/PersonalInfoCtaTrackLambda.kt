/*
 * Sends the unknown-user profile-menu event for the home-screen Personal Information CTA, built
 * with a fresh UserDataPreference rather than a supplied one.
 */
package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

import app.moremenu.actions.trackProfileMenuEvent
import kotlinx.coroutines.CoroutineScope

val PersonalInfoCtaTrackLambda: suspend CoroutineScope.() -> Unit = {
    trackProfileMenuEvent(
        userDataPreference = UserDataPreference(),
        eventName = "Profile Menu (unknown): Home Screen - Personal Information CTA"
    )
}
