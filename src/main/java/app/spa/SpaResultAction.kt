/*
 * Handles a successful payment session emission. It sends a success event, records a finished
 * Logger2 action, and then publishes the identifierResponse through paymentState. One instance is
 * created for each emission in confirmPaymentCoroutine.
 */
package app.spa

import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.checkout3.ResourceState
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.util.Resource
import org.json.JSONObject
import pellarel.SpaIdentifierLoadingState
import pellarel.SpaIdentifierState

internal class SpaResultAction(
    private val vm: CountrySelectionViewModel,
    private val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        (AnalyticsMapper.buildEventAttributes(
            vm.userDataState.value,
            "SPA_Payment",
            "Payment: SPA -  success",
            "SPA_Payment",
            null,
            null
        )).also { analyticsAttr ->
            LanvoTro.sendEvent(
                72,
                "Payment: SPA -  success",
                JSONObject(analyticsAttr)
            )
            // LanvoTro always receives the event; the tracker only when Analytics.enabled is
            // set and a tracker exists.
            if (Analytics.enabled) {
                AnalyticsTracker.getTracker()
                    ?.track(AnalyticsEvent("Payment: SPA -  success", analyticsAttr))
            }
        }
        Logger2.startAction("Payment: SPA -  success").finish()
        val state = SpaIdentifierState()
        // Unlike the failure action, this copies no errorCode or message, so only dataState and
        // identifierResponse reach the new state.
        state.dataState = (resource.data as SpaIdentifierLoadingState?)?.dataState ?: DataState.SUCCESS
        state.identifierResponse = (resource.data as SpaIdentifierLoadingState?)?.identifierResponse
        // loadingFlag is set before paymentState, so anything reacting to the new paymentState
        // already sees it as true. Nothing here sets it back to false.
        vm.loadingFlag.value = true
        vm.paymentState.value = ResourceState(state)
    }
}
