package app.home

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import org.json.JSONObject

/**
 * Tracks the "Add My Address" click on the promotional modal.
 */
internal class AddAddressTracker(
    private val preference: UserDataPreference?
) {
    /**
     * Each read of this property sends the events again; it yields no value.
     */
    val trackAddAddressClick: Unit
        get() {
            val params = AnalyticsMapper.buildButtonClickParams(
                preference,
                "UserProfile/AddAddress",
                "Profile Creation w/Email: Promotional Modal - Add My Address",
                "UserProfile"
            )
            LanvoTro.sendEvent(
                72,
                "Profile Creation w/Email: Promotional Modal - Add My Address",
                JSONObject(params)
            )
            // LanvoTro always receives the event; the analytics tracker only when analytics
            // is enabled and an instance exists.
            if (Analytics.enabled) {
                val event = AnalyticsEvent(
                    "Profile Creation w/Email: Promotional Modal - Add My Address",
                    params
                )
                AnalyticsTracker.TrackerHolder.instance()?.track(event)
            }
        }
}
