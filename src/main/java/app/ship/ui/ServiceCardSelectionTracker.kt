/*
 * Reports a tap on a service card: one parameter map is built from the user data preference plus
 * fixed page, event and section names. That map is sent to LanvoTro as JSON, and it is also passed
 * to the analytics tracker when analytics is enabled.
 */
package app.ship.ui

import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import tracking.AnalyticsTracker

class ServiceCardSelectionTracker(
    private val model: EntryFieldViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pageName = "ShipAPackage/ShipSelectServices"
        val eventName = "Ship a Package: Package Details - Select Service & Date - Service Card Selection"
        // Both destinations receive this same map, so a field added here reaches both.
        val clickParams = AnalyticsMapper.buildButtonClickParams(
            model.userDataPreference.value,
            pageName,
            eventName,
            "ShipAPackage",
        )
        // The LanvoTro event is always sent; only the second tracker depends on
        // Analytics.enabled.
        LanvoTro.sendEvent(72, eventName, JSONObject(clickParams))
        if (Analytics.enabled) {
            val ktEvent = AnalyticsEvent(eventName, clickParams)
            val tracker = AnalyticsTracker.getTracker()
            // When no tracker is available, the event is skipped for this destination only; the
            // LanvoTro event has already been sent.
            if (tracker != null) {
                tracker.track(ktEvent)
            }
        }
    }
}
