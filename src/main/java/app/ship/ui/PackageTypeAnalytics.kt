package app.ship.ui

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.model.PackageItem
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Runs as a coroutine body and reports the selected package type to LanvoTro and, when
 * enabled, to the analytics tracker.
 */
class PackageTypeAnalytics(
    private val item: PackageItem,
    private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Each known package type maps to its view path and event name; other types send nothing
        val (viewName, eventName) = when (item.packageType) {
            "01" -> "ShipAPackage/AllBoxSizes/AcmePackaging/Letter" to "Ship a Package: Package Details - All Box Sizes - Acme Boxes - Document Box"
            "24" -> "ShipAPackage/AllBoxSizes/AcmePackaging/Express25KG" to "Ship a Package: Package Details - All Box Sizes - Acme Boxes - 25 KG Box"
            "25" -> "ShipAPackage/AllBoxSizes/AcmePackaging/Express10KG" to "Ship a Package: Package Details - All Box Sizes - Acme Boxes - 10 KG Box"
            "21S" -> "ShipAPackage/AllBoxSizes/AcmePackaging/ExpressSmall" to "Ship a Package: Package Details - All Box Sizes - Acme Boxes - Express - Small"
            "21M" -> "ShipAPackage/AllBoxSizes/AcmePackaging/ExpressMedium" to "Ship a Package: Package Details - All Box Sizes - Acme Boxes - Express - Medium"
            "21L" -> "ShipAPackage/AllBoxSizes/AcmePackaging/ExpressLarge" to "Ship a Package: Package Details - All Box Sizes - Acme Boxes - Express - Large"
            "03" -> "ShipAPackage/AllBoxSizes/AcmePackaging/ExpressTube" to "Ship a Package: Package Details - All Box Sizes - Acme Boxes - Express - Tube"
            else -> return
        }

        // Only reached for a recognised type, because the else branch above returns before any
        // parameters are built.
        val params = AnalyticsMapper.buildButtonClickParams(
            preference,
            viewName,
            eventName,
            "ShipAPackage"
        )

        // LanvoTro always receives the event; the tracker below only does when
        // Analytics.enabled is true and a current tracker exists.
        LanvoTro.sendEvent(72, eventName, JSONObject(params))
        if (Analytics.enabled) {
            val event = AnalyticsEvent(eventName, params)
            // A null current tracker drops the event silently.
            AnalyticsTracker.current()?.track(event)
        }
    }
}
