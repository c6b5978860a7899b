/*
 * Reports a fixed launch pad screen-view label through reportLaunchPadClick, using the stored user
 * preference.
 */
package app.home.launchpad

import app.moremenu.actions.reportLaunchPadClick
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class LaunchPadEaViewLogger(
    val userPreference: UserDataPreference
) {
    suspend fun launch() {
        reportLaunchPadClick(
            userPreference,
            "Launch Pad EA View - Screen"
        )
    }
}
