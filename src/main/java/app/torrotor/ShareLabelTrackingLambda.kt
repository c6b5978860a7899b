package app.torrotor

import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import label.ui.GetLabelUserEvents
import kotlinx.coroutines.CoroutineScope
import label.LabelCreatedPageUserEvents
import labelpage.LabelCreatedPageUserEvents as LabelPageUserEvents
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Returns a suspend block that sends one share-label analytics event, picked by the runtime type
 * of viewModel. Any other type, null included, sends nothing.
 */
fun ShareLabelTrackingLambda(
    viewModel: Any?,
    userDataPreference: UserDataPreference?,
): suspend CoroutineScope.() -> Unit = {
    val pref = userDataPreference ?: UserDataPreference()
    when (viewModel) {
        is LabelPageUserEvents -> {
            val customEventParams = AnalyticsMapper.buildButtonClickParams(
                pref,
                pageName = "ShipAPackage/Confirmation/ShareLabel",
                eventName = "Ship a Package: Label Created Checkout - Share Label",
                actionName = "ShipAPackage",
            )
            // Each branch sends to LanvoTro every time but to AnalyticsTracker only when
            // Analytics.enabled, so the two can disagree in counts.
            LanvoTro.sendEvent(72, "Ship a Package: Label Created Checkout - Share Label", JSONObject(customEventParams))
            if (Analytics.enabled) {
                // No event is tracked when getInstance() returns null.
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Ship a Package: Label Created Checkout - Share Label", customEventParams))
            }
        }

        is GetLabelUserEvents -> {
            val customEventParams = AnalyticsMapper.buildButtonClickParams(
                pref,
                pageName = "ViewAndChangeShipments/Menu/GetLabels/ShareLabel",
                eventName = "View & Change Shipments: Pull Down Menu - Get Labels - Share Label Tray",
                actionName = "ViewAndChangeShipments",
            )
            LanvoTro.sendEvent(
                72,
                "View & Change Shipments: Pull Down Menu - Get Labels - Share Label Tray",
                JSONObject(customEventParams),
            )
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent("View & Change Shipments: Pull Down Menu - Get Labels - Share Label Tray", customEventParams))
            }
        }

        is LabelCreatedPageUserEvents -> {
            val customEventParams = AnalyticsMapper.buildButtonClickParams(
                pref,
                pageName = "ShipAPackage/FWS/Checkout/ShareLabel",
                eventName = "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Label",
                actionName = "ShipAPackage",
            )
            LanvoTro.sendEvent(
                72,
                "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Label",
                JSONObject(customEventParams),
            )
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent(
                        "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Label",
                        customEventParams,
                    ),
                )
            }
        }
    }
}
