/*
 * Records a back-arrow tap as a screen-view event. It picks the screen name and path from whether
 * the stored preference says the user is logged out, then builds one parameter map that both the
 * LanvoTro event and the tracker event reuse.
 */
package app.brineren

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import sysator.SysaTorViewModel
import tracking.AnalyticsTracker
import org.json.JSONObject
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper

class BackArrowTracking(
    private val viewModel: SysaTorViewModel
) {
    fun run() {
        // The cast throws if the state holds null or anything other than a UserDataPreference.
        val userDataPreference = viewModel.userPreferencesState.value as UserDataPreference
        val screen = if (userDataPreference.loginStatus == LoginStatus.LoggedOut) {
            Pair(
                "Driver Instructions: Unknown User - Back Arrow",
                "SysaTor/UnknownScreen"
            )
        } else {
            // Every login status other than LoggedOut, not only logged-in, takes this branch.
            Pair(
                "Driver Instructions: Preferences - Back Arrow",
                "SysaTor/KnownScreen"
            )
        }

        val params = AnalyticsMapper.buildScreenViewParams(
            userDataPreference,
            screen.second,
            screen.first,
            "SysaTor",
            null,
            null
        )

        // params is cast to Map so that JSONObject is built from its entries.
        LanvoTro.sendEvent(72, screen.first, JSONObject(params as Map<*, *>))

        // The LanvoTro event is always sent, while the tracker event is sent only when
        // analytics is enabled.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(
                AnalyticsEvent(screen.first, params)
            )
        }
    }
}
