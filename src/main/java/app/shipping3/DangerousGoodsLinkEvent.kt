/*
 * Records a tap on the dangerous-goods contents link during Review & Pay. It builds one params map
 * from the stored user preference and sends it to the analytics sinks.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import tracking.AnalyticsTracker
import org.json.JSONObject

class DangerousGoodsLinkEvent(val preference: UserDataPreference) {

    /**
     * Sends the event to LanvoTro every time. The tracker gets it only when Analytics.enabled
     * is set and an instance exists.
     */
    suspend operator fun invoke(): Unit {
        // The params depend only on the stored preference and fixed identifiers. The same map
        // feeds both sinks, so any change here reaches both.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference = preference,
            tealiumId = "ShipAPackage/ReviewAndPay/DangerousGoodsLink",
            screenName = "Ship a Package: Review & Pay - Pkg DG Contents Link",
            contentGroup = "ShipAPackage"
        )
        // JSONObject copies the map's entries into a new JSON payload. The screen-name string is
        // repeated for the tracker event below.
        LanvoTro.sendEvent(
            0x48,
            "Ship a Package: Review & Pay - Pkg DG Contents Link",
            JSONObject(params as Map<*, *>)
        )
        if (Analytics.enabled) {
            val analyticsEvent = AnalyticsEvent(
                "Ship a Package: Review & Pay - Pkg DG Contents Link",
                params
            )
            // When getInstance returns null, tracking is skipped without an error.
            AnalyticsTracker.getInstance()?.track(analyticsEvent)
        }
    }
}
