/*
 * Each call to run reports a claim view for the SCREEN tracking screen through ClaimsTracker,
 * passing the stored user preference.
 */
package app.claims.documentviewer

import app.claims5.ClaimTrackingScreen
import app.claims5.ClaimsTracker
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ScreenTrackingJob(
    private val userPreference: UserDataPreference
) {
    fun run() {
        ClaimsTracker.trackClaimView(
            screenName = ClaimTrackingScreen.SCREEN,
            userPreference = userPreference
        )
    }
}
