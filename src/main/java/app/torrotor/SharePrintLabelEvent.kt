/*
 * Records the follow-up print or share action from the label tray, built the same way as the
 * print-label click. The runtime type of source picks a path, an event name and a section. The
 * params map is built once and always sent to LanvoTro. It is sent to AnalyticsTracker only when
 * Analytics.enabled is true. Call invoke once per user action; a null or unrecognised source sends
 * nothing.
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

class SharePrintLabelEvent(private val source: Any?, private val preference: UserDataPreference?) {
    operator fun invoke() {
        // Falls back to a default UserDataPreference so the params builder never receives null.
        val preference = preference ?: UserDataPreference()
        when (source) {
            is LabelCreatedPageUserEvents -> {
                // This path extends the print-label click path with a Print segment, which keeps
                // the two events distinct.
                AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "ShipAPackage/Confirmation/PrintLabel/Print",
                    "Ship a Package: Label Created Checkout - Print Label - Print", "ShipAPackage"
                ).also { params ->
                    LanvoTro.sendEvent(
                        72,
                        "Ship a Package: Label Created Checkout - Print Label - Print",
                        JSONObject(params)
                    )
                    if (Analytics.enabled) {
                        val event = AnalyticsEvent(
                            "Ship a Package: Label Created Checkout - Print Label - Print", params
                        )
                        // A null tracker instance skips this call without error.
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            }

            is GetLabelUserEvents -> {
                // Unlike the other two branches, this one logs a Share Label Tray path and name
                // instead of a Print segment.
                AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "ViewAndChangeShipments/Menu/GetLabels/ShareLabel",
                    "View & Change Shipments: Pull Down Menu - Get Labels - Share Label Tray",
                    "ViewAndChangeShipments"
                ).also { params ->
                    LanvoTro.sendEvent(
                        72,
                        "View & Change Shipments: Pull Down Menu - Get Labels - Share Label Tray",
                        JSONObject(params)
                    )
                    // The LanvoTro event above is sent whether or not this flag is set.
                    if (Analytics.enabled) {
                        val event = AnalyticsEvent(
                            "View & Change Shipments: Pull Down Menu - Get Labels - Share Label Tray",
                            params
                        )
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            }

            is LabelCreatedPageUserEventsLegacy -> {
                // Legacy confirmation branch; its path carries both the FWS segment and the
                // trailing Print segment.
                AnalyticsMapper.buildButtonClickParams(
                    preference,
                    "ShipAPackage/FWS/Confirmation/PrintLabel/Print",
                    "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label - Print",
                    "ShipAPackage"
                ).also { params ->
                    LanvoTro.sendEvent(
                        72,
                        "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label - Print",
                        JSONObject(params)
                    )
                    if (Analytics.enabled) {
                        val event = AnalyticsEvent(
                            "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Print Label - Print",
                            params
                        )
                        // Tracked with the same params map that LanvoTro received, so both sinks
                        // see identical data.
                        AnalyticsTracker.getInstance()?.track(event)
                    }
                }
            }
        }
    }
}
