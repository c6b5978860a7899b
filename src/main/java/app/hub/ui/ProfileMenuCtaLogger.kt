/*
 * Suspends while the more-menu click tracker records the fixed profile menu label with the given
 * user preference.
 */
package app.hub.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.moremenu.actions.trackMoreMenuClick

class ProfileMenuCtaLogger(private val preference: UserDataPreference) {
    suspend operator fun invoke() {
        trackMoreMenuClick(preference, "More Menu: Profile Menu CTA")
    }
}
