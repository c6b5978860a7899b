/*
 * Reports an OTP login click under the caller's event label. Button-click parameters are built
 * from the user's preferences, and the same map goes to LanvoTro and, when enabled, to
 * AnalyticsTracker.
 */
package app.ui.delivery

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class OtpLoginClickEvent(
    private val eventLabel: String,
    private val preference: UserDataPreference,
) {

    /**
     * Analytics tracking for OTP Login click.
     *
     */
    suspend operator fun invoke() {
        // The label serves as both the event name and the label in the parameters, so changing it
        // renames the event in both trackers.
        val enterPasswordAnalyticsData = AnalyticsMapper.buildButtonClickParams(
            preference, "ChangeDelivery/Options/OTP/LoginClick", eventLabel,
            "ChangeDelivery/Options"
        )
        LanvoTro.sendEvent(
            72, eventLabel,
            JSONObject(enterPasswordAnalyticsData)
        )
        // The disabled flag only suppresses the second tracker; LanvoTro still records the
        // click.
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventLabel, enterPasswordAnalyticsData))
        }
    }

}
