package app.sysator

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.support.ExternalLinkOpener
import androidx.navigation.NavController
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.emailalerts.preferences.InstructionsState
import app.preferences.BrineRenSubmitter
import app.preferences.DeliveryInstructionsSubmitter
import app.preferences.SuspendUserDataLoader
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.SubmitDeliveryResponse
import com.galberio.mobile.android.util.Resource
import delivery.instructions.DeliveryPreferenceState
import delivery.instructions.SubmitDeliveryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracing.TraceContext
import java.util.UUID

class DeliveryInstructionsViewModel(
    val submitDeliveryUseCase: DeliveryInstructionsSubmitter,
    val userPreferenceUseCase: SuspendUserDataLoader,
    val instructionsUseCase: BrineRenSubmitter,
) : ViewModel() {

    var submittingFlag = false
    val deliveryState = mutableStateOf(InstructionsState())
    val deliveryStateView = deliveryState
    val leaveAtState = mutableStateOf(false)
    val leaveAtStateView = leaveAtState
    val optionState = mutableStateOf(false)
    val submitted = mutableStateOf(false)
    val confirmState = mutableStateOf(false)
    val confirmStateView = confirmState
    val noteState = mutableStateOf(false)
    val noteStateView = noteState
    val photoState = mutableStateOf(false)
    var leaveAtCode = ""
    val flagState = mutableStateOf(false)
    val flagStateView = flagState
    val checkState = mutableStateOf(false)
    val checkStateView = checkState
    val resultState = mutableStateOf(SubmitDeliveryState())
    val resultStateView = resultState

    init {
        TraceContext.recordFlow("Flow: Authorize Enrollment", UUID.randomUUID().toString())
    }

    val userDataState = mutableStateOf(UserDataPreference())
    val userDataStateView = userDataState

    fun submitDelivery(leaveAtCode: String, packageType: Int, isAllPackages: Boolean, leaveAtLoc: String, trackingNumber: String, securityCode: String?, customerInstruction: String?) {
        viewModelScope.launch {
            // an empty or "00" leave-at code means no leave-at location was chosen
            val noLeaveAt = leaveAtCode.isEmpty() || leaveAtCode == "00"
            val type = if (packageType != 2 && !noLeaveAt) {
                "1"
            } else {
                ""
            }
            val date = if (packageType == 2) {
                "1"
            } else {
                ""
            }
            val deliveryInstructions = DeliveryInstructions(
                allowDriverRelease = type,
                applyToAllShipments = isAllPackages,
                applyToAllShipmentsEligible = false,
                authorizationsWaivedForASR = false,
                leaveAtCode = leaveAtCode,
                leaveAtDescription = leaveAtLoc,
                processEDN = date,
                shipperRestrictionExist = false,
                securityCode = securityCode,
                customerInstruction = customerInstruction
            )

            submitDeliveryUseCase.submitDeliveryInstructions(deliveryInstructions, trackingNumber).collect { response ->
                when (response) {
                    is Resource.Loading -> {
                        resultState.value = SubmitDeliveryState(
                            loading = true
                        )
                    }
                    is Resource.Success -> {
                        val result = response.data as SubmitDeliveryResponse?
                        result?.let {
                            resultState.value = SubmitDeliveryState(
                                error = false,
                                loading = false,
                                response = it
                            )
                        }
                    }
                    is Resource.Error -> {
                        resultState.value = SubmitDeliveryState(error = true, loading = false, errorCode = response.errorCode)

                    }
                }
            }
        }
    }

    fun submitFromForm(saveDeliveryPreference: DeliveryPreferenceState.SaveDeliveryPreference) {
        if (saveDeliveryPreference.isAllPackages) {
            submitDelivery(saveDeliveryPreference.leaveAtCode, saveDeliveryPreference.packageType, true, saveDeliveryPreference.leaveAtLoc, saveDeliveryPreference.trackingNumber, saveDeliveryPreference.securityCode, saveDeliveryPreference.customerInstruction)
        } else {
            submitDelivery(saveDeliveryPreference.leaveAtCode, saveDeliveryPreference.packageType, saveDeliveryPreference.isAllPackages, saveDeliveryPreference.leaveAtLoc, saveDeliveryPreference.trackingNumber, saveDeliveryPreference.securityCode, saveDeliveryPreference.customerInstruction)
        }
    }

    // The release authorisation screen's consent box (the two names it reads it by), its terms
    // dialog (shown while learseAtState is true) and the shipment it is for.
    val isStateCheckBox = checkState
    val checkedState = checkState
    val learseAtState = leaveAtState
    var releaseTrackingNumber = ""
    private var applyToAllPackages = false

    /** The service's answer once the release is authorised; empty until then. */
    val submittedText: String
        get() = resultState.value.response?.response?.takeIf { it.success }?.statusMsg.orEmpty()

    fun setStateCheckBox(checked: Boolean) {
        checkState.value = checked
    }

    fun setLearseAtState(show: Boolean) {
        leaveAtState.value = show
    }

    fun openTermsLink(context: Context, url: String) {
        leaveAtState.value = false
        ExternalLinkOpener.openInCustomTab(context, url)
    }

    fun dismissConfirmation() {
        confirmState.value = false
    }

    fun setApplyToAllPackages(all: Boolean) {
        applyToAllPackages = all
    }

    fun getTrackingNumber(): String = releaseTrackingNumber

    /** The signed-in user's stored data, which the screen's buttons act for. */
    suspend fun loadUserDataPreference() {
        userPreferenceUseCase.loadUserData()?.let { userDataState.value = it }
    }

    suspend fun saveUserDataPreference(userDataPreference: UserDataPreference) {
        userDataState.value = userDataPreference
    }

    /**
     * Authorises the release of [trackingNumber] (and, when the sheet's second choice was taken, of
     * every package to come), once the consent box is ticked; else asks for the tick.
     */
    fun authorizeRelease(leaveAtCode: String, leaveAtLoc: String, trackingNumber: String, securityCode: String?, packageType: Int, customerInstruction: String?) {
        if (!checkState.value) {
            confirmState.value = true
            return
        }
        submitDelivery(leaveAtCode, packageType, applyToAllPackages, leaveAtLoc, trackingNumber, securityCode, customerInstruction)
    }

    fun setSubmitting(value: Boolean) {
        confirmState.value = value
    }

    /**
     * Authorises the release of the enrollment's shipments without a signature, with the security
     * code ([primaryValue]) and the leave-at choice ([secondaryValue]); the answer goes to
     * deliveryState, where the authorisation screen shows it.
     */
    fun authorizeEnrollment(navController: NavController, enrollmentNo: String, primaryValue: String?, secondaryValue: String?) {
        // As for one package: the release is authorised only once its box is ticked.
        if (!checkState.value) {
            confirmState.value = true
            return
        }
        val request = MOLWSPreferencesSubmissionRequest(
            updateLeaveAt = !secondaryValue.isNullOrEmpty(),
            leaveAt = secondaryValue.orEmpty(),
            updateSecurityCode = !primaryValue.isNullOrEmpty(),
            securityCode = primaryValue.orEmpty(),
        )
        submittingFlag = true
        viewModelScope.launch {
            instructionsUseCase.submitBrineRen(enrollmentNo, request).collect { result ->
                deliveryState.value = when (result) {
                    is Resource.Loading -> InstructionsState(loading = true)
                    is Resource.Success -> InstructionsState(brineRenResponse = result.data as BrineRenResponse?)
                    is Resource.Error -> InstructionsState(error = true, errorCode = result.errorCode)
                }
            }
        }
    }

    // The preferences' shipment release screen names the same states after what it shows: the
    // release box is the consent box, the terms dialog the leave-at terms, and the screen asks the
    // preferences to be read again as the cancel action does (photoState).
    val shipmentReleaseChecked get() = checkState
    val shipmentReleaseEnabled = mutableStateOf(true)
    val showConfirmationDialog get() = confirmState
    val showTermsDialog get() = leaveAtState
    val isRefreshRequired get() = photoState

    /** The enrollment whose shipments the release is for: the signed-in member's. */
    fun getEnrollmentNumber(): String = userDataState.value.enrollmentNumber

    fun onShipmentReleaseChanged(checked: Boolean) = setStateCheckBox(checked)

    fun dismissConfirmationDialog() = dismissConfirmation()

    /** The info link opens the release's terms. */
    fun preferenceAction() = setLearseAtState(true)

    /** Accepting the terms ticks the release box. */
    fun acceptTerms() {
        checkState.value = true
        leaveAtState.value = false
    }

    fun dismissTermsDialog() = setLearseAtState(false)

    /**
     * The screen's cancel action: the preferences are told whether to read again, and the screen
     * is left.
     */
    fun onEnrollmentAction(scope: CoroutineScope, preferenceViewModel: PreferenceViewModel, navController: NavController) {
        TraceContext.getInstance()?.trackAction("Authorize Enrollment Cancel Clicked")
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            if (photoState.value) set("isPrefDataRefreshRequired", true)
            set("isRefreshRequiredOnBackPressed", photoState.value)
        }
        navController.popBackStack()
    }
}
