/*
 * Backs a claim cancellation screen. On creation it loads the user's preference data into Compose
 * state. Each submission sets uiState to Loading and calls the repository, then records analytics
 * and emits a one-shot UiEffect before moving uiState to Success or Error. The evtaZo overload
 * packs its arguments into EvtaZoFormData and hands off to submitEvtaZo, so both entry points
 * share one path.
 */
package app.claims.cancel3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.claims.cancel.EvtaZoException
import app.claims.cancel2.EvtaZoUseCase
import app.analytics3.AppState
import app.state2.ClaimState as LoadState
import app.state2.UiEffect
import app.support.ResourceStrings
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoFormData
import com.galberio.mobile.android.claims.evtazo.model.CancellationReason
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EvtaZoViewModel(
    private val repository: EvtaZoUseCase,
    private val strings: ResourceStrings,
    private val getUserData: UserDataSource
) : ViewModel() {

    /**
     * Starts at Idle and is changed only by submitEvtaZo. As a StateFlow it keeps the latest
     * value, so a screen that resubscribes sees the last outcome.
     */
    private val mutableUiState = MutableStateFlow<LoadState>(LoadState.Idle)
    val uiState: StateFlow<LoadState> = mutableUiState.asStateFlow()

    /**
     * Created with no replay or extra buffer, so emit waits for current collectors, and an effect
     * emitted while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<UiEffect>()
    val events: SharedFlow<UiEffect> = eventChannel.asSharedFlow()

    // User data state
    private val mutableUserData: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    /**
     * Holds a default UserDataPreference until the init load succeeds; if the load fails, the
     * default stays.
     */
    val userData: State<UserDataPreference> = mutableUserData

    init {
        // Load user data
        viewModelScope.launch {
            // runCatching turns a failing load into a no-op instead of failing the coroutine.
            runCatching { getUserData.loadUserData() }
                .onSuccess { mutableUserData.value = it }
        }
    }

    /**
     * Submit cancellation with claim + contact details.
     */
    fun submitEvtaZo(formData: EvtaZoFormData) {
        viewModelScope.launch {
            // Set before the repository call so the screen can show progress while the call runs.
            mutableUiState.value = LoadState.Loading

            // The form's reason is sent as its apiCode, and contactTelephone is sent as
            // contactPhone; the outcome is handled through onSuccess and onFailure.
            repository.evtaZo(
                trackingNumber = formData.trackingNumber,
                claimType = formData.claimType,
                claimNumber = formData.claimNumber,
                claimId = formData.claimId,
                cancelReason = formData.reason.apiCode,
                cancelComments = formData.comments,
                contactName = formData.contactName,
                contactPhone = formData.contactTelephone,
                contactCountry = formData.contactCountry,
                contactEmail = formData.contactEmail
            ).onSuccess { response ->
                trackCancelEvent("success", formData, response.transId)
                // CancelSuccess is emitted before the Success state is set, and emit may suspend
                // until collectors take it, so the state change can lag behind the effect.
                eventChannel.emit(UiEffect.CancelSuccess)
                // Falls back to the submitted number when the response has none. For example, a
                // null response.claimNumber with form claimNumber "C-1" yields Success("C-1").
                mutableUiState.value = LoadState.Success(
                    claimNumber = response.claimNumber ?: formData.claimNumber
                )
            }.onFailure { e ->
                val txnId = (e as? EvtaZoException)?.transactionId
                // Only EvtaZoException carries a transaction id; other failures are tracked
                // with null.
                trackCancelEvent("failure", formData, txnId)
                // The snackbar gets the raw message, which may be null; only the Error state
                // substitutes the unknown-error string.
                eventChannel.emit(UiEffect.ShowSnackBar(e.message))
                mutableUiState.value = LoadState.Error(e.message ?: strings.get(R.string.error_message_unknown_error))
            }
        }
    }

    /**
     * Submit cancellation of the claim [claimNumber] ([claimId], of type [claimType], on
     * [trackingNumber]) for [reason], with the user's comments and contact details.
     */
    fun evtaZo(
        userData: UserDataPreference,
        claimNumber: String,
        trackingNumber: String,
        claimId: String,
        claimType: String,
        reason: CancellationReason,
        comments: String,
        contactName: String,
        contactCountry: String,
        contactPhone: String,
        contactEmail: String
    ) = submitEvtaZo(
        EvtaZoFormData(trackingNumber, claimType, claimNumber, claimId, reason, comments, contactName, contactPhone, contactCountry, contactEmail)
    )

    /**
     * Emit cancel claim analytics. Safe to call from a coroutine (catches
     * Throwable so there is never a chance of this crashing the screen).
     */
    private fun trackCancelEvent(eventName: String, formData: EvtaZoFormData, transactionId: String?) {
        try {
            // Used as an expression with no else branch, so the compiler requires every
            // CancellationReason to be listed; a new reason needs its own string here.
            val reasonId: Int = when (formData.reason) {
                CancellationReason.FoundAtShipper     -> R.string.researching_online_cancel_reason_found_shipping_facility
                CancellationReason.FoundAtReceiver    -> R.string.researching_online_cancel_reason_found_receiving_facility
                CancellationReason.NeverShipped       -> R.string.researching_online_cancel_reason_never_shipped
                CancellationReason.ShipperReceiverError -> R.string.researching_online_cancel_reason_shipper_receiver_error
                CancellationReason.CodPayment         -> R.string.researching_online_cancel_reason_cod
                CancellationReason.Other              -> R.string.researching_online_cancel_reason_other
            }
            // Blank identifiers are reported as null, so a claimId of only spaces becomes null.
            // The reason is sent as its resolved display text, not its apiCode.
            AppState.trackClaimCancelled(
                submissionStatus   = eventName,
                transId            = transactionId?.takeIf { it.isNotBlank() },
                claimId            = formData.claimId.takeIf { it.isNotBlank() },
                claimNumber        = formData.claimNumber.takeIf { it.isNotBlank() },
                trackingNumber     = formData.trackingNumber.takeIf { it.isNotBlank() },
                claimType          = formData.claimType.takeIf { it.isNotBlank() },
                cancellationReason = strings.get(reasonId)
            )
        } catch (_: Throwable) {
        }
    }
}
