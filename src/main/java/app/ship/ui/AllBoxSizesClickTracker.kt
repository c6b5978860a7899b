/*
 * Records a click on the All Box Sizes control of the package details step as an analytics event.
 * Run as a suspend function of a CoroutineScope, it reads the current user data preference from
 * the view model and builds one parameter map with AnalyticsMapper. It sends that same map to
 * LanvoTro and, when enabled, to AnalyticsTracker.
 */
package app.ship.ui

import com.lanvotro.instrument.LanvoTro
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import org.json.JSONObject
import app.addressbook.viewmodel.ShipPackageViewModel
import tracking.AnalyticsTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AllBoxSizesClickTracker(
    private val shipViewModel: ShipPackageViewModel,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The preference is read once per call, so the event carries the value it had at the
        // moment of the click.
        val userDataPreference = shipViewModel.userDataPreference.value
        val analParams = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = userDataPreference,
            tealiumId = "ShipAPackage/PackageDetails/AllBoxSizesClick",
            screenName = "Ship a Package: Package Details - All Box Sizes",
            contentGroup = "ShipAPackage"
        )
        LanvoTro.sendEvent(72, "Ship a Package: Package Details - All Box Sizes", JSONObject(analParams))
        // LanvoTro always receives the event; this tracker only when enabled and an instance
        // exists.
        if (Analytics.enabled) {
            AnalyticsTracker.get()?.track(AnalyticsEvent("Ship a Package: Package Details - All Box Sizes", analParams))
        }
    }
}
