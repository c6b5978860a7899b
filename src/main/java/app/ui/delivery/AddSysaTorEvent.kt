/*
 * Builds page-view parameters from the user's preferences and reports the Add Driver Instructions
 * event, sending the same map to LanvoTro and, when analytics is enabled, to AnalyticsTracker.
 */
package app.ui.delivery

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.PageViewMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class AddSysaTorEvent(
    private val preference: UserDataPreference,
) {

    /**
     * Analytics tracking for Add Driver Instructions
     *
     */
    suspend operator fun invoke() {
        val analyticsData = PageViewMapper.buildPageViewParams(preference)
        LanvoTro.sendEvent(72, "Change Delivery Options: Add Driver Instructions", JSONObject(analyticsData))
        // The flag gates only AnalyticsTracker; the LanvoTro call above runs regardless.
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Change Delivery Options: Add Driver Instructions", analyticsData))
        }
    }

}
