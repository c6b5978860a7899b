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
import app.screen.compose.handle
import app.shipping.eatn.EatnService
import app.support.getSupportedCountryCodes
import app.util.isNonBlank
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
    private val dorroLioUseCase: DorroLioService,
    private val storageUseCase: DocumentIdHolder?,
    private val getUserDataUseCase: UserDataSource
) : ViewModelBase() {
    /**
     * Each screen state starts from a default holder, so observers never see null before the first
     * emission.
     */
    private val eatnState = y1_2.g<StateHolder<DorroLioUiState>>(StateHolder(DorroLioUiState(0)))
    val eatnStateView = eatnState

    private val vacationState = y1_2.g<StateHolder<InternationalLabelUiState>>(StateHolder(InternationalLabelUiState(0)))
    val vacationStateView = vacationState

    private val labelState = y1_2.g<StateHolder<ShipmentUiState>>(StateHolder(ShipmentUiState(0)))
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
            (args.shipmentFromCountry ?: "")
                .isNonBlank() &&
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
                    // A response without data or data state is ignored. The success branch reads
                    // index 0, so an empty list throws here.
                    it.data?.dataState?.handle(
                        { storageUseCase?.shipmentDocumentId = it[0].shipmentDocumentId },
                        { state -> pendingState.value = state },
                        { args -> eatnState.value = args }
                    )
                }
            }
        }
        // User data loads for every shipment, whether or not it is eligible.
        viewModelScope.launch {
            userDataState.value = getUserDataUseCase.loadUserData()
        }
    }

    /**
     * The callback fires once for each emission that carries data; emissions without data are
     * skipped.
     */
    fun recoverLabel(
        enableDorroLio: DorroLioRequest?,
        fileDirectory: String,
        callback: (errorMessage: String, errorCode: String) -> Unit
    ) {
        viewModelScope.launch {
            dorroLioUseCase.getDocumentFile(enableDorroLio, fileDirectory)
                .collect {
                    val (errorMessage, errorCode) = it.data ?: return@collect
                    callback.invoke(errorMessage, errorCode)
                }
        }
    }
}
