/*
 * Records a tap on the package redirects arrow in ship options. It builds button-click parameters
 * from the current user data. The map is sent to LanvoTro and, only when Analytics is enabled, to
 * AnalyticsTracker.
 */
package app.shipping3

import analytics2.AnalyticsEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tracking.AnalyticsTracker

internal class ShipOptionsRedirectTracker(private val state: ReviewAndPayInitialUserState) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        // The path and the label differ in wording, and both go into the same parameter map.
        val arguments = AnalyticsMapper.buildButtonClickParams(
                state.userDataState.value,
                "ShipAPackage/ReviewAndPay/DontAllowRedirectsClick",
                "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects Arrow",
                "ShipAPackage"
        )
        // Sends to LanvoTro whether or not Analytics is enabled.
        LanvoTro.sendEvent(
                72,
                "Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects Arrow",
                JSONObject(arguments)
        )
        // The map passed here is the one already sent to LanvoTro, so both sinks receive identical
        // fields.
        if (Analytics.isEnabled) {
            AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent("Ship a Package: Review & Pay - Ship Options - D/Allow Pkg Redirects Arrow", arguments)
            )
        }
    }
}
