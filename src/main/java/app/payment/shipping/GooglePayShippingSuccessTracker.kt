package app.payment.shipping

import app.support.Analytics
import app.support.AnalyticsMapper

import analytics2.AnalyticsEvent

import tracking.AnalyticsTracker
import logging.AnalyticsLogger

import com.lanvotro.instrument.LanvoTro

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject

class GooglePayShippingSuccessTracker(private val userState: ReviewAndPayInitialUserState) {
    suspend fun track(scope: CoroutineScope) {
        // This one string is used as the log message, the LanvoTro event name and the
        // analytics event name.
        val name = "Payment: SPM - Google Pay - Shipping - Success"
        // The first argument is the coroutine's resume value, which is Unit on this path
        AnalyticsLogger.log(Unit, name)

        // The parameter map is built once and shared by both analytics sinks below.
        val map = AnalyticsMapper.buildButtonClickParams(
            userState.userDataState.value,
            "Payment google pay/SHIP",
            name,
            "Payment google pay"
        )

        // Sent whether or not Analytics.enabled is set. Only the tracker below is gated.
        LanvoTro.sendEvent(
            72,
            name,
            JSONObject(map)
        )

        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(name, map as Map<String, Any>?)
            // If no tracker instance exists, the event is silently skipped.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
