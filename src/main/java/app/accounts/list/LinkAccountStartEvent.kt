package app.accounts.list

import app.account3.HomeViewModel
import app.checkout3.RequestHeaders
import app.support.Analytics
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import tracking.AnalyticsTracker
import org.json.JSONObject

/**
 * Sends the same named event to LanvoTro and, when analytics is enabled, to the tracker, both
 * with one header map built from the current user data.
 */
internal suspend fun LinkAccountStartEvent(homeViewModel: HomeViewModel){
    val  hashMap = RequestHeaders.buildRequestHeaders(
        homeViewModel.userDataCopy.value, "Shipper account - Link account - Start shipping"
                    ,"SHIPPER_ACCOUNT/CTA", "Shipper account - Link account - Start shipping","SHIPPER_ACCOUNT"
                )
    // The map is converted to JSON for LanvoTro, while the tracker receives the map itself.
    LanvoTro.sendEvent(
        72,
        "Shipper account - Link account - Start shipping",
        JSONObject(hashMap as Map<*, *>)
    )
    // LanvoTro is always sent; the tracker call happens only when analytics is enabled and an
    // instance exists.
    if (Analytics.enabled) {
        AnalyticsTracker.getInstance()?.track(
            AnalyticsEvent(
                "Shipper account - Link account - Start shipping",
                hashMap
            )
        )
    }
}
