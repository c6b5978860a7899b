/*
 * Suspends while the more-menu click tracker records the fixed QR code label with the given user
 * preference.
 */
package app.hub.ui

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.moremenu.actions.trackMoreMenuClick

class QrCodeMenuCtaLogger(private val preference: UserDataPreference) {
    suspend operator fun invoke() {
        trackMoreMenuClick(preference, "More Menu: My QR Code CTA")
    }
}
