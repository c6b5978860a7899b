/*
 * When run, sends one screen-view analytics event under the review and pay screen name, with
 * parameters AnalyticsMapper builds from the current tracking info and fixed strings.
 */
package app.shipping3

import apputil.AnalyticsDispatcher
import app.support.AnalyticsMapper
import app.payment.shipping.ReviewAndPayInitialUserState

class TrackScreenViewCoroutine(
    val state: ReviewAndPayInitialUserState
) {
    suspend fun run() {
        AnalyticsDispatcher.trackScreen("Ship a Package: Review & Pay Screen",
            AnalyticsMapper.screenViewParams(state.trackingInfo.value,
                "ShipAPackage/ReviewAndPay",
                "Ship a Package: Review & Pay Screen",
                "ShipAPackage",
                "NativeMobileShipping_ReviewAndPay",
                "2"
            ))
    }
}
