package app.evtevia

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.toRoute
import selrirel.async.StateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.checkout.requests.UserDataSource
import app.labelpage.ShipmentUiState
import app.recovery.DorroLioService
import app.shipping.eatn.EatnService
import app.support.decodeBase64Image
import app.support.generateBarcodeBitmap
import app.support.getSupportedCountryCodes
import androidx.compose.ui.graphics.ImageBitmap
import app.util.hasText
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import com.galberio.mobile.android.ship.shipservices.data.model.EatnRequest
import com.galberio.mobile.android.ship.shipservices.data.model.GetEATNRequestModel
import kotlinx.coroutines.launch
import app.screen.compose.DataState
import app.shipping.rates.FormPdfSaver
import com.galberio.mobile.android.payment.shipping.label.data.GeneratePDFRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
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
    val storageUseCase: DocumentIdHolder?,
    private val getUserDataUseCase: UserDataSource
) : ViewModel() {
    /**
     * Each screen state starts from a default holder, so observers never see null before the first
     * emission.
     */
    private val eatnState = mutableStateOf<StateHolder<DorroLioUiState>>(StateHolder(DorroLioUiState()))
    val eatnStateView = eatnState

    private val vacationState = mutableStateOf<StateHolder<InternationalLabelUiState>>(StateHolder(InternationalLabelUiState()))
    val vacationStateView = vacationState

    private val labelState = mutableStateOf<StateHolder<ShipmentUiState>>(StateHolder(ShipmentUiState()))
    val labelStateView = labelState

    private val userDataState = mutableStateOf<UserDataPreference?>(UserDataPreference())
    val userDataStateView = userDataState

    var shipmentFormGroupId: String = ""

    /**
     * Null means no pending result has been delivered yet.
     */
    private val pendingState = mutableStateOf<ImageBitmap?>(null)
    val pendingStateView = pendingState

    private val selectedState = mutableStateOf<ImageBitmap?>(null)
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
                    // The label's barcode is drawn from the EATN, and the service's barcode image
                    // decoded; a failure leaves the images as they were.
                    try {
                        data.eatn?.let { pendingState.value = generateBarcodeBitmap(it) }
                        data.barcodeImage?.graphicImage?.let { selectedState.value = decodeBase64Image(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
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

    /**
     * Saves the shipment's international forms for printing: the PDF the forms' state holds, else
     * the forms asked for by their group id; the callback gets the saved file's path.
     */
    fun labelAsIs(fileDirectory: String, transactionId: String, callback: (String, String) -> Unit) {
        saveForms(fileDirectory, transactionId, callback)
    }

    /** Saves the shipment's international forms for sharing, as [labelAsIs] does. */
    fun saveLabelAsImage(fileDirectory: String, transactionId: String, callback: (String, String) -> Unit) {
        saveForms(fileDirectory, transactionId, callback)
    }

    private fun saveForms(fileDirectory: String, transactionId: String, callback: (String, String) -> Unit) {
        val save = { pdf: String -> FormPdfSaver.saveFormPdf(pdf, fileDirectory, transactionId) { path, name -> callback(path.orEmpty(), name.orEmpty()) } }
        val loaded = vacationState.value.value.response.documentIdResponse?.generatePDFResponse?.pdfDocument
        if (hasText(loaded)) {
            save(loaded!!)
            return
        }
        // Without a forms group id the shipment has no forms to ask for.
        if (!hasText(shipmentFormGroupId)) return
        val request = InternationalFormsRequest(GeneratePDFRequest(formsGroupID = shipmentFormGroupId))
        viewModelScope.launch {
            storageUseCase?.documentIdRepo?.fetchInternationalForms(transactionId, request)?.collect { resource ->
                val data = resource.data as? InternationalResponseData ?: return@collect
                // The forms' state follows each answer, so the screen shows its loading and error.
                vacationState.value = StateHolder(InternationalLabelUiState(data).apply {
                    dataState = data.dataState
                    errorCode = resource.errorCode
                })
                val pdf = data.documentIdResponse?.generatePDFResponse?.pdfDocument
                if (data.dataState == DataState.SUCCESS && hasText(pdf)) save(pdf!!)
            }
        }
    }

    /** Clears the forms' state once their result has been shown. */
    fun onCheckboxClicked() {
        vacationState.value = StateHolder(InternationalLabelUiState())
    }
}
