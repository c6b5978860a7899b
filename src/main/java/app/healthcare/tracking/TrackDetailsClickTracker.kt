package app.healthcare.tracking

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.HealthcarePackage
import org.json.JSONObject

/**
 * Sends one card-click event for a healthcare package, chosen by its type code, to both
 * LanvoTro and the analytics tracker.
 */
class TrackDetailsClickTracker(
    private val preference: UserDataPreference,
    private val hp: HealthcarePackage
) {
    fun run() {
        // Only the codes "02", "03" and "00" are handled; any other type code sends nothing. Each
        // branch uses the same event name for LanvoTro and the tracker, so the two stay
        // matched.
        when (hp.typeCode) {
            "02" -> {
                val params = AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "Healthcare/TrackDetails/IncomingDelivered/CardClick",
                    "Home Health - Track Details  - Incoming Delivered",
                    "Healthcare"
                )
                // LanvoTro always gets the event, before and regardless of the
                // Analytics.enabled check below.
                LanvoTro.sendEvent(72, "Home Health - Track Details  - Incoming Delivered", JSONObject(params))
                if (Analytics.enabled) {
                    // getInstance() may return null, in which case the event is dropped without
                    // error.
                    AnalyticsTracker.getInstance()?.logEvent(AnalyticsEvent("Home Health - Track Details  - Incoming Delivered", params))
                }
            }
            "03" -> {
                val params = AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "Healthcare/TrackDetails/ReturnPickup/CardClick",
                    "Home Health - Track Details  - Return Pickup",
                    "Healthcare"
                )
                LanvoTro.sendEvent(72, "Home Health - Track Details  - Return Pickup", JSONObject(params))
                if (Analytics.enabled) {
                    AnalyticsTracker.getInstance()?.logEvent(AnalyticsEvent("Home Health - Track Details  - Return Pickup", params))
                }
            }
            "00" -> {
                val params = AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "Healthcare/TrackDetails/LoggedOut/CardClick",
                    "Home Health - Track Details  - Logged Out",
                    "Healthcare"
                )
                LanvoTro.sendEvent(72, "Home Health - Track Details  - Logged Out", JSONObject(params))
                if (Analytics.enabled) {
                    AnalyticsTracker.getInstance()?.logEvent(AnalyticsEvent("Home Health - Track Details  - Logged Out", params))
                }
            }
        }
    }
}
