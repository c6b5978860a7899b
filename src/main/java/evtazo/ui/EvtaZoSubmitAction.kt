/*
 * Turns a submitted cancellation form into a SubmitEvtaZoJob. The constructor fixes the tracking,
 * claim, pickup and reference values. Each invoke adds the six user inputs, records an analytics
 * event and launches the job with the view model's viewModelScope unless the UI state is Loading.
 */
package evtazo.ui

import androidx.lifecycle.viewModelScope
import analytics.claims.EvtaZoEvent
import analytics.claims.ClaimsAnalytics
import app.claims.cancel3.EvtaZoViewModel
import app.claims.cancel3.SubmitEvtaZoJob
import app.state2.ClaimState
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoFormData
import com.galberio.mobile.android.claims.evtazo.model.CancellationReason
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlin.Unit
import kotlin.jvm.functions.Function6

class EvtaZoSubmitAction(
    val userPreference: UserDataPreference,
    val viewModel: EvtaZoViewModel,
    val trackingNumber: String,
    val claimNumber: String,
    val pickupDate: String,
    val referenceNumber: String) : Function6<CancellationReason, String, String, String, String, String, Unit> {

    /**
     * All five text inputs are Strings, so callers must pass them in the order comments, name,
     * phone, country, email; a swapped pair still compiles.
     */
    override fun invoke(
        reason: CancellationReason,
        comments: String,
        name: String,
        phone: String,
        country: String,
        email: String) {
        // SUBMIT_CTA is tracked on every call, including calls that the Loading check below turns
        // into no-ops.
        ClaimsAnalytics.trackClaim(EvtaZoEvent.SUBMIT_CTA, userPreference)
        val formData = EvtaZoFormData(
            trackingNumber, claimNumber, pickupDate, referenceNumber,
            reason, comments, name, phone, country, email)
        if (viewModel.uiStateFlow.value !is ClaimState.Loading) {
            coroutines.CoroutineLauncher.launch(
                viewModel.viewModelScope, null, null,
                SubmitEvtaZoJob(viewModel, formData, null), 3)
        }
    }
}
