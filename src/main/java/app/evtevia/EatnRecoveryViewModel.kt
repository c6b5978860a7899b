package app.evtevia

import F0.y1_2
import androidx.navigation.toRoute
import selrirel.async.StateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel as ViewModelBase
import app.checkout.requests.UserDataSource
import app.labelpage.ShipmentUiState
import app.recovery.DorroLioService
import app.shipping.eatn.EatnService
import app.support.getSupportedCountryCodes
import app.util.hasText
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.ship.shipservices.data.model.EatnRequest
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import kotlinx.coroutines.launch
import label.ui.InternationalLabelUiState
import label.ui.DorroLioUiState
import shipment.cancel.DocumentIdHolder

/**
 * Reads its navigation arguments from the saved state handle and starts loading user data on
 * creation; the EATN lookup runs only when the shipment is eligible.
 */
class EatnRecoveryViewModel(
    handle: SavedStateHandle,
    private val eATNServiceUseCase: EatnService,
    val dorroLioUseCase: DorroLioService,
    private val storageUseCase: DocumentIdHolder?,
    private val getUserDataUseCase: UserDataSource
) : ViewModelBase() {
    /**
     * Each screen state starts from a default holder, so observers never see null before the first
     * emission.
     */
    private val eatnState = y1_2.g<StateHolder<DorroLioUiState>>(StateHolder(DorroLioUiState()))
    val eatnStateView = eatnState

    private val vacationState = y1_2.g<StateHolder<InternationalLabelUiState>>(StateHolder(InternationalLabelUiState()))
    val vacationStateView = vacationState

    private val labelState = y1_2.g<StateHolder<ShipmentUiState>>(StateHolder(ShipmentUiState()))
    val labelStateView = labelState

    private val userDataState = y1_2.g<UserDataPreference?>(UserDataPreference())
    val userDataStateView = userDataState

    var shipmentFormGroupId: String = ""

    /**
     * Null means no pending result has been delivered yet.
     */
    private val pendingState = y1_2.g<Result<Pair<*, Any?>>?>(null)
    val pendingStateView = pendingState

    private val selectedState = y1_2.g<Result<InternationalLabelUiState>?>(null)
    val selectedStateView = selectedState

    val isEligible: Boolean

    /**
     * isEligible must be assigned in init before the EATN lookup, because the lookup is gated on
     * it.
     */
    init {
        val args = handle.toRoute<HomeDestination.GetLabelUI>() as HomeDestination.GetLabelUI
        val trackingNumber = args.trackingNumber.toString()
        // A missing shipment form group id becomes an empty string rather than null.
        shipmentFormGroupId = args.shipmentFormGroupId ?: ""

        // Only shipments from a supported origin country can request an EATN.
        isEligible = (
            hasText(args.shipmentFromCountry ?: "") &&
                getSupportedCountryCodes()
                    .contains((args.shipmentFromCountry ?: "").uppercase())
            )

        // Ineligible shipments never call the EATN service, so eatnState keeps its initial
        // default.
        if (isEligible) {
            val request = GetEATNRequestModel(
                eatnRequest = EatnRequest(
                    trackingNumber = trackingNumber
                )
            )
            viewModelScope.launch {
                eATNServiceUseCase.getEatn(request).collect {
                    // A response without data is ignored; the label screen reads the EATN and its
                    // barcode from the shipment state.
                    val data = it.data ?: return@collect
                    labelState.value = StateHolder(ShipmentUiState(data).apply { dataState = data.dataState })
                }
            }
        }
        // User data loads for every shipment, whether or not it is eligible.
        viewModelScope.launch {
            userDataState.value = getUserDataUseCase.loadUserData()
        }
    }

    /**
     * Recovers the label and saves its files under fileDirectory; the callback gets the saved
     * label's paths.
     */
    fun recoverLabel(
        enableDorroLio: DorroLioRequest,
        fileDirectory: String,
        callback: (String, String) -> Unit
    ) {
        viewModelScope.launch {
            DorroLioFetchLambda(this@EatnRecoveryViewModel, enableDorroLio, fileDirectory, callback).invoke()
        }
    }

    /** Saves the recovered label for printing; without labels in the state they are recovered first. */
    fun exportLabelAsIs(fileDirectory: String, trackingNumber: String, callback: (String, String) -> Unit) {
        viewModelScope.launch { DorroLioLambda(this@EatnRecoveryViewModel, fileDirectory, trackingNumber, callback).invoke() }
    }

    /** Saves the recovered label for sharing, as [exportLabelAsIs] does. */
    fun sendLabelAsIs(fileDirectory: String, trackingNumber: String, callback: (String, String) -> Unit) {
        viewModelScope.launch { DorroLioCopyLambda(this@EatnRecoveryViewModel, fileDirectory, trackingNumber, callback).invoke() }
    }
}
