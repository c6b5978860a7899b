/*
 * Reports a click on a healthcare package card. The package's typeCode picks one screen path and
 * event name, which become event data sent to LanvoTro and, when enabled, to AnalyticsTracker.
 * Each of the eight handled codes runs the same three steps with its own strings, and any other
 * code sends no event. After that, every call records a "Healthcare Banner Click" trace, and code
 * "02" also stores a further trace in AppState as the current span.
 */
package app.healthcare.tracking

import app.nav.Logger2
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import app.analytics3.AppState
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.HealthcarePackage
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Tracks analytics for a healthcare package card click
 */
class HealthcareCardClickTracker(
    private val userPreference: UserDataPreference,
    private val healthcarePackage: HealthcarePackage
) {
    /**
     * Runs the event step first and the trace step second, both within one call.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Codes are matched as exact strings. "1" or " 01" matches no branch, so no event is sent,
        // though the traces below still run.
        when (healthcarePackage.typeCode) {
            "01" -> {
                // Code 01, On the Way. buildEventData receives the user preference, a path of the
                // form Healthcare/Home/<Status>/CardClick, the event name and the section
                // Healthcare. Its result feeds both sinks below.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/OnTheWay/CardClick",
                    "Home Health - Home Tab - On the Way",
                    "Healthcare"
                )

                // The built string is parsed by JSONObject, so it must be JSON object text. If
                // parsing fails, a JSONException leaves invoke before the second sink and the
                // traces run.
                LanvoTro.sendEvent(72, "Home Health - Home Tab - On the Way", JSONObject(analyticsString))
                // Only this second sink is gated by AnalyticsDispatcher.isEnabled. LanvoTro above
                // is sent every time the branch runs.
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - On the Way", analyticsString)
                    // If getInstance returns null, the safe call skips the event without error.
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            "02" -> {
                // Code 02, Incoming Delivered. It is the only code that also starts the scan
                // return trace below.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/IncomingDelivered/CardClick",
                    "Home Health - Home Tab - Incoming Delivered",
                    "Healthcare"
                )

                LanvoTro.sendEvent(72, "Home Health - Home Tab - Incoming Delivered", JSONObject(analyticsString))
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - Incoming Delivered", analyticsString)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            "03" -> {
                // Code 03, Return Pickup, using the same steps as code 01.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/ReturnPickup/CardClick",
                    "Home Health - Home Tab - Return Pickup",
                    "Healthcare"
                )

                LanvoTro.sendEvent(72, "Home Health - Home Tab - Return Pickup", JSONObject(analyticsString))
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - Return Pickup", analyticsString)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            "04" -> {
                // Code 04, Pickup Scheduled.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/PickupScheduled/CardClick",
                    "Home Health - Home Tab - Pickup Scheduled",
                    "Healthcare"
                )

                LanvoTro.sendEvent(72, "Home Health - Home Tab - Pickup Scheduled", JSONObject(analyticsString))
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - Pickup Scheduled", analyticsString)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            "05" -> {
                // Code 05, Pickup Complete.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/PickupComplete/CardClick",
                    "Home Health - Home Tab - Pickup Complete",
                    "Healthcare"
                )

                LanvoTro.sendEvent(72, "Home Health - Home Tab - Pickup Complete", JSONObject(analyticsString))
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - Pickup Complete", analyticsString)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            "06" -> {
                // Code 06. The path segment is DropOffComplete while the event name says Dropoff
                // Complete.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/DropOffComplete/CardClick",
                    "Home Health - Home Tab - Dropoff Complete",
                    "Healthcare"
                )

                LanvoTro.sendEvent(72, "Home Health - Home Tab - Dropoff Complete", JSONObject(analyticsString))
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - Dropoff Complete", analyticsString)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            "07" -> {
                // Code 07, In Transit Return.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/InTransitReturn/CardClick",
                    "Home Health - Home Tab - In Transit Return",
                    "Healthcare"
                )

                LanvoTro.sendEvent(72, "Home Health - Home Tab - In Transit Return", JSONObject(analyticsString))
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - In Transit Return", analyticsString)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
            "08" -> {
                // Code 08, Return Complete, the last handled code.
                val analyticsString = AnalyticsMapper.buildEventData(
                    userPreference,
                    "Healthcare/Home/ReturnComplete/CardClick",
                    "Home Health - Home Tab - Return Complete",
                    "Healthcare"
                )

                LanvoTro.sendEvent(72, "Home Health - Home Tab - Return Complete", JSONObject(analyticsString))
                if (AnalyticsDispatcher.isEnabled) {
                    val event = AnalyticsEvent("Home Health - Home Tab - Return Complete", analyticsString)
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        }

        // Both arms record the banner-click trace. Only code 02 also creates the scan return
        // trace.
        if (healthcarePackage.typeCode == "02") {
            Logger2.newTrace("Healthcare Banner Click")
                .record()
            // Unlike the banner trace, this trace is not recorded here. It is kept in
            // AppState.currentTraceSpan and replaces any span already stored there.
            AppState.currentTraceSpan = Logger2.newTrace("Healthcare Scan Return Flow")
        } else {
            Logger2.newTrace("Healthcare Banner Click")
                .record()
        }
    }
}
