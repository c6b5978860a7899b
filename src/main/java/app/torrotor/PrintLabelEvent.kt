/*
 * Records one print-label button click to analytics, picking a screen-specific event from the
 * runtime type of the object that raised it. Build it with the source and an optional preference,
 * then call the instance like a function. Each call builds a params map once and always sends it
 * to LanvoTro. It sends the same map to AnalyticsTracker only when Analytics.enabled is true. The
 * three branches differ only in their path string, event name and section name.
 */
package app.torrotor

import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEventsLegacy
import app.labelpage.LabelCreatedPageUserEvents
import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import label.ui.GetLabelUserEvents
import tracking.AnalyticsTracker
import org.json.JSONObject

/**
 * source is untyped: only the three listed event types produce output, and a null or unrelated
 * source makes invoke do nothing.
 */
class PrintLabelEvent(private val source: Any?, private val preference: UserDataPreference?) {
    operator fun invoke() {
        // A missing preference is replaced with a default-constructed one, so
        // buildButtonClickParams never receives null. This local shadows the property.
        val preference = preference ?: UserDataPreference()
        // Branches are tried in order with is-checks, so a source matching several types fires
        // only the first listed branch.
        when (source) {
            is LabelCreatedPageUserEvents -> {
                // The same params map feeds both LanvoTro and AnalyticsTracker, so both sinks
                // receive identical data for this click.
                AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "ShipAPackage/Confirmation/PrintLabel",
                    "Ship a Package: Label Created Checkout - Print Label", "ShipAPackage"
                ).also { params ->
                    LanvoTro.sendEvent(
                        72,
                        "Ship a Package: Label Created Checkout - Print Label",
                        JSONObject(params)
                    )
                    // LanvoTro has already been sent at this point. Only the AnalyticsTracker
                    // call depends on this flag.
                    if (Analytics.enabled) {
                        val event = AnalyticsEvent(
                            "Ship a Package: Label Created Checkout - Print Label", params
                        )
                        // If getInstance returns null, tracking is skipped silently; LanvoTro has
                        // already received the event.
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            }

            is GetLabelUserEvents -> {
                // Same steps as above, with the View & Change Shipments menu path and section.
                AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "ViewAndChangeShipments/Menu/GetLabels/PrintLabel",
                    "View & Change Shipments: Pull Down Menu - Get Labels - Print Label",
                    "ViewAndChangeShipments"
                ).also { params ->
                    LanvoTro.sendEvent(
                        72,
                        "View & Change Shipments: Pull Down Menu - Get Labels - Print Label",
                        JSONObject(params)
                    )
                    if (Analytics.enabled) {
                        val event = AnalyticsEvent(
                            "View & Change Shipments: Pull Down Menu - Get Labels - Print Label",
                            params
                        )
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            }

            is LabelCreatedPageUserEventsLegacy -> {
                // Aliased legacy page type; its path adds an FWS segment, which keeps it apart
                // from the non-legacy confirmation event.
                AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "ShipAPackage/FWS/Confirmation/PrintLabel",
                    "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label",
                    "ShipAPackage"
                ).also { params ->
                    LanvoTro.sendEvent(
                        72,
                        "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label",
                        JSONObject(params)
                    )
                    if (Analytics.enabled) {
                        val event = AnalyticsEvent(
                            "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label",
                            params
                        )
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            }
        }
    }
}
