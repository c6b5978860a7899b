/*
 * Reports a start-shipping tap to several analytics channels, then closes the sheet and clears the
 * view model's logged-in flag.
 */
package app.home

import com.lanvotro.instrument.LanvoTro
import androidx.compose.material3.SheetState
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import app.checkout3.RequestHeaders
import app.support.Analytics
import tracking.AnalyticsTracker.TrackerHolder as EventDispatcher
import org.json.JSONObject
import tracking.AnalyticsTracker
import io.TrackingIds

class StartShippingLambda(
    private val viewModel: HomeViewModel,
    private val scheduler: SheetState
) {
    suspend fun invoke() {
        AnalyticsTracker.trackEvent(
            TrackingIds.E7_12_2_8_EXPLORE_DISCOUNTS_SUCCESS_CREATE_SHIPMENT_CTA,
            viewModel.userDataCopy.value
        )
        // The same headers feed both the LanvoTro event and the optional AnalyticsEvent, so both
        // carry identical user and source fields.
        val headers = RequestHeaders.buildRequestHeaders(
            viewModel.userDataCopy.value,
            "Track Tab: CSS Discount - Start Shipping",
            "ADOBE_TARGET/CTA",
            "Track Tab: CSS Discount - Start Shipping",
            "ADOBE_TARGET"
        )
        LanvoTro.sendEvent(
            72,
            "Track Tab: CSS Discount - Start Shipping",
            JSONObject(headers)
        )
        if (Analytics.enabled) {
            val event = AnalyticsEvent("Track Tab: CSS Discount - Start Shipping", headers)
            // If no dispatcher instance exists, the event is dropped without error.
            EventDispatcher.getInstance()?.dispatch(event)
        }
        // hide() suspends until the sheet has closed, so the logged-in flag changes only
        // afterwards, and not at all if the coroutine is cancelled first.
        scheduler.hide()
        viewModel.isLoggedIn.value = false
    }
}
