/*
 * Reports the new-account start-shipping event by building one header map from the view model's
 * current user data, then sending it to LanvoTro as JSON and, when analytics is enabled, to the
 * tracker as a map.
 */
package app.accounts.list

import app.account3.HomeViewModel
import app.checkout3.RequestHeaders
import app.support.Analytics
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject

internal suspend fun NewAccountStartEvent(homeViewModel: HomeViewModel){
    // The map reflects userDataCopy at call time, so later user-data changes do not reach this
    // event.
    val  hashMap = RequestHeaders.buildRequestHeaders(
        homeViewModel.userDataCopy.value,
        "Shipper account - New account - Start shipping",
        "SHIPPER_ACCOUNT/CTA",
        "Shipper account - New account - Start shipping",
        "SHIPPER_ACCOUNT"
    )
    LanvoTro.sendEvent(
        72,
        "Shipper account - New account - Start shipping",
        JSONObject(hashMap as Map<*, *>)
    )
    // LanvoTro is always sent; the tracker call is skipped when analytics is disabled or no
    // instance exists.
    if (Analytics.enabled) {
        AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Shipper account - New account - Start shipping",
                hashMap
            )
        )
    }
}
