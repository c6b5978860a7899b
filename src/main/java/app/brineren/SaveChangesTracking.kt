/*
 * Records a save of driver instructions, building event names and paths from the leave-at code and
 * value held in the view model. Logged-out users produce one unknown-screen event, while logged-in
 * users produce a delivery-preference event followed by a save event.
 */
package app.brineren

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import sysator.SysaTorViewModel
import tracking.AnalyticsTracker
import org.json.JSONObject

class SaveChangesTracking(
    private val viewModel: SysaTorViewModel
) {
    fun run() {
        // Each cast throws if its state is null or of another type. value is a var so that the
        // "00" case can replace it.
        val code = viewModel.leaveAtCodeState.value as String
        var value = viewModel.leaveAtValueState.value as String
        val dataPreference = viewModel.userPreferencesState.value as UserDataPreference

        // Code "00" means no drop-off location was chosen
        if (code == "00") {
            value = "None Selected"
        }

        // Logged-out users get one event, sent directly to LanvoTro and, if analytics is
        // enabled, to the tracker. Logged-in users get two events through Analytics.trackEvent:
        // one for the chosen preference and one for saving.
        if (dataPreference.loginStatus == LoginStatus.LoggedOut) {
            // With code "00", the name becomes "Driver Instructions: Unknown User - 00 - None
            // Selected" and the path becomes "SysaTor/UnknownScreen/00/None Selected/Save".
            val screenName = "Driver Instructions: Unknown User - $code - $value"
            val params = AnalyticsMapper.buildScreenViewParams(
                dataPreference,
                "SysaTor/UnknownScreen/$code/$value/Save",
                screenName,
                "SysaTor",
                null,
                null
            )
            LanvoTro.sendEvent(72, screenName, JSONObject(params as Map<*, *>))
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent(screenName, params))
            }
        } else {
            // The event name and the screen-name argument are the same string, and the path places
            // code and value under KnownScreen.
            Analytics.trackEvent(
                name = "Driver Instructions: Preferences - Delivery Preference - $code - $value",
                params = AnalyticsMapper.buildScreenViewParams(
                    dataPreference,
                    "SysaTor/KnownScreen/$code/$value/Save",
                    "Driver Instructions: Preferences - Delivery Preference - $code - $value",
                    "SysaTor",
                    null,
                    null
                )
            )
            // This second event carries neither code nor value, so it is identical for every
            // choice.
            Analytics.trackEvent(
                name = "Driver Instructions: Preferences - Save Changes",
                params = AnalyticsMapper.buildScreenViewParams(
                    dataPreference,
                    "SysaTor/Save",
                    "Driver Instructions: Preferences - Save Changes",
                    "SysaTor",
                    null,
                    null
                )
            )
        }
    }
}
