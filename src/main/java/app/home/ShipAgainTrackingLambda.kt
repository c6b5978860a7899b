/*
 * Reports the ship-again action from the shipments pull-down menu: builds button-click params from
 * the user preference, sends them to LanvoTro, then also sends them to the tracker when analytics
 * is enabled.
 */
package app.home

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject

/** Ship again menu analytics. */
fun ShipAgainTrackingLambda(preference: UserDataPreference) {
    // The same params map feeds both the LanvoTro JSON payload and the tracker event.
    val params = AnalyticsMapper.buildButtonClickParams(
        preference,
        "From Me Tab: Screen/Shipments/Menu/ShipAgain",
        "View & Change Shipments: Pull Down Menu - Ship Again",
        "From Me Tab: Screen",
    )
    // Always sent to LanvoTro as event 72, whether or not AnalyticsConfig is enabled.
    LanvoTro.sendEvent(
        72,
        "View & Change Shipments: Pull Down Menu - Ship Again",
        JSONObject(params),
    )
    if (AnalyticsConfig.isEnabled) {
        // If the tracker instance is null, the safe call skips tracking.
        AnalyticsTracker.getInstance()?.trackEvent(
            AnalyticsEvent("View & Change Shipments: Pull Down Menu - Ship Again", params),
        )
    }
}
