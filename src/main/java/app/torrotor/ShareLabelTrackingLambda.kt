/*
 * Builds the share-label analytics job. ShareLabelTrackingLambda returns a suspend block that,
 * once run in a coroutine, picks a page-specific tealium id, screen name and content group based
 * on the view model's runtime type. The screen name also serves as the event name sent to LanvoTro
 * with code 72 and, when Analytics.enabled, to AnalyticsTracker. A null user preference is
 * replaced by a fresh UserDataPreference, so the params are still built.
 */
package app.torrotor

import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics
import app.support.AnalyticsMapper
import label.ui.GetLabelUserEvents
import kotlinx.coroutines.CoroutineScope
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents
import app.labelpage.LabelCreatedPageUserEvents as LabelPageUserEvents
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Calling this function sends nothing; events go out only when the returned block is invoked.
 * Branches are tested in order and the first matching type wins, while a null or unmatched
 * viewModel sends no event.
 */
fun ShareLabelTrackingLambda(
    viewModel: Any?,
    userDataPreference: UserDataPreference?,
): suspend CoroutineScope.() -> Unit = {
    val pref = userDataPreference ?: UserDataPreference()
    when (viewModel) {
        is LabelPageUserEvents -> {
            // LabelPageUserEvents is an alias for app.labelpage.LabelCreatedPageUserEvents. The
            // third branch's LabelCreatedPageUserEvents is an alias for
            // app.label.ui.TorroTorCreatedPageUserEvents, so the two are different types.
            val customEventParams = AnalyticsMapper.buildButtonClickParams(
                pref,
                tealiumId = "ShipAPackage/Confirmation/ShareLabel",
                screenName = "Ship a Package: Label Created Checkout - Share Label",
                contentGroup = "ShipAPackage",
            )
            // Each branch sends to LanvoTro every time but to AnalyticsTracker only when
            // Analytics.enabled, so the two can disagree in counts.
            LanvoTro.sendEvent(72, "Ship a Package: Label Created Checkout - Share Label", JSONObject(customEventParams))
            if (Analytics.enabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Ship a Package: Label Created Checkout - Share Label", customEventParams))
            }
        }

        is GetLabelUserEvents -> {
            val customEventParams = AnalyticsMapper.buildButtonClickParams(
                pref,
                tealiumId = "ViewAndChangeShipments/Menu/GetLabels/ShareLabel",
                screenName = "View & Change Shipments: Pull Down Menu - Get Labels - Share Label Tray",
                contentGroup = "ViewAndChangeShipments",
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
            // This branch matches the same view model type that both pickup launchers take.
            val customEventParams = AnalyticsMapper.buildButtonClickParams(
                pref,
                tealiumId = "ShipAPackage/FWS/Checkout/ShareLabel",
                screenName = "Ship a Package: Foundational Shipping Web View - Label Created Confirmation - Share Label",
                contentGroup = "ShipAPackage",
            )
            // The screen name is repeated in the params, the LanvoTro call and the tracker call,
            // so keep all three copies identical.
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
