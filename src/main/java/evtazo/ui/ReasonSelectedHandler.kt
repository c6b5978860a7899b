/*
 * Handles a chosen CancellationReason by mapping it to an EvtaZoEvent, tracking that event with
 * userPreference, and then storing the reason in reasonState, so readers of that state recompose
 * with the new choice.
 */
package evtazo.ui

import androidx.compose.runtime.MutableState
import analytics.claims.EvtaZoEvent
import analytics.claims.ClaimsAnalytics
import com.galberio.mobile.android.claims.evtazo.model.CancellationReason
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ReasonSelectedHandler(
    val reasonState: MutableState<CancellationReason?>,
    val userPreference: UserDataPreference) :
    Function1<CancellationReason, Unit> {

    override fun invoke(reason: CancellationReason) {
        // The when is an exhaustive expression with no else branch, so adding a CancellationReason
        // constant stops compilation until it is mapped to an event here.
        val event = when (reason) {
            CancellationReason.FoundAtShipper -> EvtaZoEvent.REASON_PACKAGE_FOUND_SHIPPER
            CancellationReason.FoundAtReceiver -> EvtaZoEvent.REASON_PACKAGE_FOUND_RECEIVER
            CancellationReason.NeverShipped -> EvtaZoEvent.REASON_NEVER_SHIPPED
            CancellationReason.ShipperReceiverError -> EvtaZoEvent.REASON_ERROR_SHIPPER_RECEIVER
            CancellationReason.CodPayment -> EvtaZoEvent.REASON_COD_CHECK
            CancellationReason.Other -> EvtaZoEvent.REASON_OTHER
        }
        // Tracking runs before the state update, and it also runs when the same reason is chosen
        // again.
        ClaimsAnalytics.trackClaim(event, userPreference)
        reasonState.value = reason
    }
}
