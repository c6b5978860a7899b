/*
 * Reports the Use Custom Package choice on the custom view of All Box Sizes as an analytics event.
 * invoke reads the current user data preference from EntryFieldViewModel and builds one parameter
 * map with AnalyticsMapper. It sends that map to LanvoTro and, when enabled, to AnalyticsTracker.
 */
package app.ship.ui

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import org.json.JSONObject
import tracking.AnalyticsTracker

class UseCustomBoxTracker(private val model: EntryFieldViewModel) {

    suspend operator fun invoke() {
        val userDataPreference = model.userDataPreference.value
        // Its tealiumId path starts with AllBoxSizes, while the screen name starts with Package
        // Details.
        val analParams = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userDataPreference,
            tealiumId = "ShipAPackage/AllBoxSizes/UseCustomBox",
            screenName = "Ship a Package: Package Details - All Box Sizes - Custom - Use Custom Package",
            contentGroup = "ShipAPackage"
        )
        LanvoTro.sendEvent(72, "Ship a Package: Package Details - All Box Sizes - Custom - Use Custom Package", JSONObject(analParams))
        // LanvoTro always gets the event; this tracker only when enabled and get() is
        // non-null.
        if (Analytics.enabled) {
            AnalyticsTracker.get()?.track(AnalyticsEvent("Ship a Package: Package Details - All Box Sizes - Custom - Use Custom Package", analParams))
        }
    }
}
