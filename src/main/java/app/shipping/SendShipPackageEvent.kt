/*
 * Logs the ship-options confirmation screen view. It builds screen-view parameters from the
 * current user data preference, sends them as JSON with event code 72, and also tracks them as an
 * AnalyticsEvent when analytics is enabled.
 */
package app.shipping

import analytics2.AnalyticsEvent
import app.additionaloptions.ShippingNotificationState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Used both as the page name inside the parameters and as the event name.
 */
private const val ANALYTICS_MODIFY_PAGE_NAME =
    "Ship a Package: Review & Pay - Ship Options - S/Notifications - Confirm Details"

internal class SendShipPackageEvent(private val state: ShippingNotificationState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val modifyPageName = AnalyticsMapper.buildScreenViewParams(
            state.userDataPreference.value,
            "ShipAPackage",
            ANALYTICS_MODIFY_PAGE_NAME,
            "ShipAPackage",
            null,
            null,
        )
        LanvoTro.sendEvent(72, ANALYTICS_MODIFY_PAGE_NAME, JSONObject(modifyPageName))
        if (Analytics.enabled) {
            val event = AnalyticsEvent(ANALYTICS_MODIFY_PAGE_NAME, modifyPageName)
            val trackers = AnalyticsTracker.trackers
            // When no tracker instance exists, nothing is tracked.
            AnalyticsTracker.TrackerHolder.getInstance()?.track(event)
        }
    }
}
