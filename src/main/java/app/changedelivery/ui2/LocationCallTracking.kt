/*
 * Reports a "Call" tap on a location's details to exactly one analytics path, chosen by the
 * constructor flag. With the flag off, the location type code selects a tag key whose action is
 * looked up in tealiumUtil.tagActions and run if present. With the flag on,
 * AnalyticsMapper.buildEventMap builds an extras map that is sent to LanvoTro as a JSONObject and,
 * when the global enabled flag is set, to AnalyticsTracker as well. Codes other than the listed
 * ones send nothing on either path.
 */
package app.changedelivery.ui2

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import tracking.AnalyticsTracker
import app.hold.DalleNorAnalytics
import app.hold.TealiumTag
import app.support.AnalyticsMapper
import app.support.Analytics.enabled
import org.json.JSONObject
import analytics2.AnalyticsEvent

/**
 * Sends the "Call" selection event for a location, either to Tealium or to LanvoTro plus the
 * optional tracker, never to both.
 */
class LocationCallTracking(private val useLanvoTro: Boolean,
                           private val location: LocationModel,
                           private val userDataPreference: UserDataPreference,
                           private val tealiumUtil: DalleNorAnalytics) {
    fun track() {
        // Precondition: location.locationType must be non-null, because the !! throws a
        // NullPointerException before any event is sent.
        val locationTypeCode = location.locationType!!
        // "002": store, "003": self-service drop box, "018": access point
        if (!useLanvoTro) {
            // The when has no else branch, and ?.invoke() skips a tag key with no registered
            // action, so both cases end silently without an event.
            when (locationTypeCode) {
                "002" -> tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_LOCATION_STORE_CALL_TAG]?.invoke()
                "003" -> tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_LOCATION_SELF_CALL_TAG]?.invoke()
                "018" -> tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_LOCATION_ACCESS_CALL_TAG]?.invoke()
            }
        } else {
            // In the LanvoTro path only store and access point are tracked; a "003" drop box
            // call sends no event at all.
            if (locationTypeCode == "002") {
                // The same extras map feeds both the LanvoTro event and the tracker event, so both
                // receive identical attributes; the event name passed here repeats the name sent
                // below.
                val extras = AnalyticsMapper.buildEventMap(
                    userDataPreference,
                    "Menu/Preferences/ADL/LocationDetails/AcmeStore/Call",
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - The Acme Store Details - Call - Selection",
                    "Home/ProfileMenu/Preferences"
                )
                LanvoTro.sendEvent(72, "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - The Acme Store Details - Call - Selection", JSONObject(extras))
                if (enabled) {
                    // getInstance() may return null, in which case the safe call drops only the
                    // tracker event, since LanvoTro has already received it.
                    AnalyticsTracker.getInstance()?.reportEvent(AnalyticsEvent("Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - The Acme Store Details - Call - Selection", extras))
                }
            } else if (locationTypeCode == "018") {
                val extras = AnalyticsMapper.buildEventMap(
                    userDataPreference,
                    "Menu/Preferences/ADL/LocationDetails/AccessPoint/Call",
                    "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Acme Access Point Details - Call - Selection",
                    "Home/ProfileMenu/Preferences"
                )
                LanvoTro.sendEvent(72, "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Acme Access Point Details - Call - Selection", JSONObject(extras))
                if (enabled) {
                    AnalyticsTracker.getInstance()?.reportEvent(AnalyticsEvent("Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Acme Access Point Details - Call - Selection", extras))
                }
            }
        }
    }
}
