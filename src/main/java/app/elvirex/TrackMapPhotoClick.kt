/*
 * Sends one analytics event for a photo/map toggle click, choosing its name and page path by
 * showMap. The parameters come from AnalyticsMapper and the user preference.
 */
package app.elvirex

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker.TrackerHolder
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

class TrackMapPhotoClick(
    private val preference: UserDataPreference,
    private val showMap: Boolean
) : () -> Unit {
    /**
     * Both branches send the same event to LanvoTro always, and to the tracker only when
     * Analytics is enabled.
     */
    override fun invoke() {
        // showMap is the flag before the toggle. True means the photo was showing, so the click is
        // logged as a switch to the map; false logs a switch to the photo.
        if (showMap) {
            val params = AnalyticsMapper.buildButtonClickParams(
                preference,
                "TrackDetails/ElviRex/ToggleToMapClick",
                "Track Details - Delivery Photo/Map CTA - View Map",
                "TrackDetails"
            )
            // The same params map goes here as a JSONObject and, unchanged, into AnalyticsEvent
            // below, so both receivers get identical fields.
            LanvoTro.sendEvent(72, "Track Details - Delivery Photo/Map CTA - View Map", JSONObject(params))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Track Details - Delivery Photo/Map CTA - View Map", params)
                // With no tracker registered, get() yields null and the safe call skips tracking.
                TrackerHolder.get()?.track(event)
            }
        } else {
            val params = AnalyticsMapper.buildButtonClickParams(
                preference,
                "TrackDetails/ElviRex/ToggleToPhotoClick",
                "Track Details - Delivery Photo/Map CTA - View Delivery Photo",
                "TrackDetails"
            )
            LanvoTro.sendEvent(72, "Track Details - Delivery Photo/Map CTA - View Delivery Photo", JSONObject(params))
            if (Analytics.enabled) {
                val event = AnalyticsEvent("Track Details - Delivery Photo/Map CTA - View Delivery Photo", params)
                TrackerHolder.get()?.track(event)
            }
        }
    }
}
