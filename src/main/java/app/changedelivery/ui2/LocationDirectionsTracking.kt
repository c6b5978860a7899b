/*
 * Reports a "Directions" tap on a location's details, choosing Tealium or LanvoTro by the
 * constructor flag, never both. On the Tealium path the type code picks a tag key in
 * tealiumUtil.tagActions whose action runs only if registered. On the LanvoTro path each of the
 * store, drop box and access point codes builds an extras map with AnalyticsMapper.buildEventMap,
 * sends it to LanvoTro as a JSONObject and, if the global enabled flag is set, reports it to
 * AnalyticsTracker too. Unlike the call tracking, the drop box code is tracked on both paths here.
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

class LocationDirectionsTracking(private val useLanvoTro:Boolean, private val location: LocationModel, private val userDataPreference: UserDataPreference, private val tealiumUtil: DalleNorAnalytics){
    fun track(){
        // The !! makes a null locationType throw a NullPointerException, so callers must only
        // track locations that have a type code.
        val locationTypeCode: String = location.locationType!!
        // "002": store, "003": self-service drop box, "018": access point
        if (!useLanvoTro) {
            // Codes other than these three fall through the when without sending anything, and a
            // missing tag action is skipped by ?.invoke().
            when (locationTypeCode) {
                "002" -> tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_LOCATION_STORE_DIRECTIONS_TAG]?.invoke()
                "003" -> tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_LOCATION_SELF_DIRECTIONS_TAG]?.invoke()
                "018" -> tealiumUtil.tagActions[TealiumTag.SELECT_HOLD_LOCATION_ACCESS_DIRECTIONS_TAG]?.invoke()
            }
        } else {
            // Each branch builds its extras with the same name it sends, so the LanvoTro and
            // tracker payloads match exactly.
            when (locationTypeCode) {
                "002" -> {
                    // The screen path differs per location type, while the last argument is the
                    // same for all three branches.
                    val extras = AnalyticsMapper.buildEventMap(userDataPreference, "Menu/Preferences/ADL/LocationDetails/AcmeStore/Directions", "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - The Acme Store Details - Directions - Selection", "Home/ProfileMenu/Preferences")
                    LanvoTro.sendEvent(72, "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - The Acme Store Details - Directions - Selection", JSONObject(extras))
                    if (enabled) {
                        AnalyticsTracker.getInstance()?.reportEvent(AnalyticsEvent("Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - The Acme Store Details - Directions - Selection", extras))
                    }
                }
                "003" -> {
                    // A drop box, "003", is built and sent just like the other two types, so all
                    // three codes tracked by Tealium also reach LanvoTro.
                    val extras = AnalyticsMapper.buildEventMap(userDataPreference, "Menu/Preferences/ADL/LocationDetails/DropBox/Directions", "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Self Service Drop Box Details - Directions - Selection", "Home/ProfileMenu/Preferences")
                    LanvoTro.sendEvent(72, "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Self Service Drop Box Details - Directions - Selection", JSONObject(extras))
                    // The tracker event fires only when the global flag is on; LanvoTro
                    // always receives the event above it.
                    if (enabled) {
                        AnalyticsTracker.getInstance()?.reportEvent(AnalyticsEvent("Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Self Service Drop Box Details - Directions - Selection", extras))
                    }
                }
                "018" -> {
                    val extras = AnalyticsMapper.buildEventMap(userDataPreference, "Menu/Preferences/ADL/LocationDetails/AccessPoint/Directions", "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Acme Access Point Details - Directions - Selection", "Home/ProfileMenu/Preferences")
                    LanvoTro.sendEvent(72, "Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Acme Access Point Details - Directions - Selection", JSONObject(extras))
                    if (enabled) {
                        // A null instance from getInstance() drops only the tracker event; the
                        // LanvoTro event above has already gone out.
                        AnalyticsTracker.getInstance()?.reportEvent(AnalyticsEvent("Profile Menu (known): My Preferences - Alternate Delivery Location - Select a Location Screen - Acme Access Point Details - Directions - Selection", extras))
                    }
                }
            }
        }
    }
}
