/*
 * Handles a failed payment session emission. It reports a failure event whose attributes are built
 * from the current user data, records a finished Logger2 action, and then publishes an error
 * SpaIdentifierState to paymentState. confirmPaymentCoroutine creates a new instance for each
 * emission and passes it to DataStateHandler.handle.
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

internal class SpaFailureAction(
    private val vm: CountrySelectionViewModel,
    private val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        (AnalyticsMapper.buildEventAttributes(
            vm.userDataState.value,
            "SPA_Payment",
            "Payment: SPA -  failure",
            "SPA_Payment",
            null,
            null
        )).also { analyticsAttr ->
            LanvoTro.sendEvent(
                72,
                "Payment: SPA -  failure",
                JSONObject(analyticsAttr)
            )
            // The tracker event is gated on Analytics.enabled, while LanvoTro is sent
            // unconditionally.
            if (Analytics.enabled) {
                AnalyticsTracker.getTracker()
                    ?.track(AnalyticsEvent("Payment: SPA -  failure", analyticsAttr))
            }
        }
        Logger2.startAction("Payment: SPA -  failure").finish()
        val state = SpaIdentifierState()
        // A missing code or message falls back to "-1" or empty, which matches setPaymentError.
        // dataState falls back to ERROR when the data or its dataState is null.
        state.errorCode = resource.errorCode ?: "-1"
        state.message = resource.message ?: ""
        state.dataState =
            (resource.data as SpaIdentifierLoadingState?)?.dataState ?: DataState.ERROR
        vm.paymentState.value = ResourceState(state)
    }
}
