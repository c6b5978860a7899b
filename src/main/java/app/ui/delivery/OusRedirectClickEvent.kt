/*
 * Reports a click on the OUS redirect. The event name comes from the URL through
 * ChangeDeliveryScreens, and one set of button-click parameters goes to LanvoTro and, when
 * enabled, to AnalyticsTracker.
 */
package app.ui.delivery

import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class OusRedirectClickEvent(
    private val preference: UserDataPreference,
    private val url: String?,
) {

    /**
     * Analytics tracking for OUS Redirect click.
     *
     */
    suspend operator fun invoke() {
        // The URL may be null. The page name derived here is used both as the event name and as
        // the label in the parameters, so both trackers record the same name.
        val ousRedirectClickEventName = ChangeDeliveryScreens.getAnalyticsPageName(url)
        val ousRedirectClickAnalyticsData = AnalyticsMapper.buildButtonClickParams(
            preference, "ChangeDelivery/Options/Click/OUS/Redirect", ousRedirectClickEventName,
            "Change Delivery"
        )
        LanvoTro.sendEvent(
            72, ousRedirectClickEventName,
            JSONObject(ousRedirectClickAnalyticsData)
        )
        // LanvoTro always gets the event; the second tracker only when enabled and
        // initialized.
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(ousRedirectClickEventName, ousRedirectClickAnalyticsData))
        }
    }

}
