/*
 * Holds the state for the label download screen and writes label and form files for a transaction.
 * Each UI value lives in a Compose MutableState, many exposed under a second name that points to
 * the same object, so a write through either name is seen by both. Construction launches a state
 * loader and a label-created collector; fetchInternationalForms reads the forms group ID from
 * labelCreatedValues and requests the forms PDF, while the companion's saveLabelImages writes a
 * recovered label's images and reports both paths through a callback.
 */
package app.fws.ship

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import selrirel.async.StateHolder as LabelUiWrapper
import app.labelpage.ShipmentUiState
import app.labelpage.VoidShipmentState
import app.recovery.DorroLioService
import app.screen.compose.DataState
import app.screen.compose.DataStateHandler
import app.screen.compose.DataStateHolder
import app.shipping.cpc.KeyValueSource
import app.shipping.eatn.EatnService
import app.support.ensureDirectory
import app.support.saveDecodedFile
import app.ui.delivery.MultiActionLambda
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.shipping.label.data.GeneratePDFRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.payment.shipping.recovery.model.LabelResult
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import fws.label.TorroTorCreatedInitialValues as LabelCreatedInitialValues
import kotlinx.coroutines.launch
import label.ui.DorroLioUiState
import java.io.File
import kotlin.random.Random
import app.util.StringChecks
import shipment.cancel.CancelShipmentUseCase
import shipment.cancel.DocumentIdHolder

class LabelDownloadViewModel(
    internal val savedStateHandle: SavedStateHandle,
    private val cancelShipmentUseCase: CancelShipmentUseCase,
    internal val eATNServiceUseCase: EatnService,
    private val documentIdHolder: DocumentIdHolder,
    private val readPreferenceUseCase: KeyValueSource,
    internal val getUserDataUseCase: UserDataSource,
    val dorroLioUseCase: DorroLioService
) : ViewModel() {

    val dorroLioState = mutableStateOf(LabelUiWrapper(DorroLioUiState()))
    /**
     * An alias, not a copy: dorroLio and dorroLioState are the same MutableState, and the same
     * holds for each paired name below.
     */
    val dorroLio = dorroLioState
    val internationalFormsState = mutableStateOf(LabelUiWrapper(InternationalResponseData()))
    val internationalForms = internationalFormsState
    val optionsState = mutableStateOf(LabelUiWrapper(ShipmentUiState()))
    val optionsStateView = optionsState
    val userDataState = mutableStateOf(UserDataPreference())
    val userData = userDataState
    val formRequestState = mutableStateOf(LabelCreatedInitialValues())
    val labelCreatedValues = formRequestState
    val responseState = mutableStateOf(DataStateHolder())
    val response = responseState
    val voidShipmentState = mutableStateOf(LabelUiWrapper(VoidShipmentState()))
    val voidShipment = voidShipmentState
    val progressVisibleState = mutableStateOf(false)
    val progressVisible = progressVisibleState
    val isSavingState = mutableStateOf(false)
    val dialogVisible = isSavingState
    val errorMessageState = mutableStateOf("")
    val errorMessageStateView = errorMessageState
    val labelPathState = mutableStateOf(null)
    val labelPath = labelPathState
    val formsPathState = mutableStateOf(null)
    val formsPath = formsPathState
    val selectedLabelState = mutableStateOf<ImageBitmap?>(null)
    val selectedFormState = mutableStateOf<ImageBitmap?>(null)
    /**
     * Backing flag for isLoaded() and setLoaded(); being internal, code in the same module can
     * also write it directly.
     */
    internal var isLoaded = false

    fun isLoaded(): Boolean = isLoaded

    fun setLoaded(value: Boolean) {
        isLoaded = value
    }

    // Started before the remaining states below are created.
    init {
        // The loader and the collector run as separate coroutines, and neither waits for the
        // other.
        viewModelScope.launch { StateLoader(this@LabelDownloadViewModel).load() }
        viewModelScope.launch { TorroTorCreatedCollector(this@LabelDownloadViewModel)() }
    }

    val cancelPromptVisible = mutableStateOf(false)
    val voidPromptVisible = mutableStateOf(false)
    val statusMessage = mutableStateOf("")

    /**
     * Returns at once and does its work in viewModelScope; when the forms group ID is empty
     * nothing is requested and this method never invokes callback.
     */
    fun fetchInternationalForms(fileDirectory: String, transactionId: String, callback: (String?, String?) -> Unit) {
        viewModelScope.launch {
            val formId = (labelCreatedValues.value as LabelCreatedInitialValues).internationalFormsGroupID
            if (StringChecks.isNotEmpty(formId)) {
                val generatePDFRequest = GeneratePDFRequest(formsGroupID = formId)
                val request = InternationalFormsRequest(generatePDFRequest)
                // Every emission of the repository flow is examined; those whose data or dataState
                // is null are skipped with no state change.
                documentIdHolder.documentIdRepo.fetchInternationalForms(transactionId, request)
                    .collect { resource ->
                        val internationalData = resource.data as InternationalResponseData?
                        val dataState = internationalData?.dataState
                        if (dataState != null) {
                            // Dispatch on dataState is left to DataStateHandler, which receives a
                            // MultiActionLambda for this view model, a CheckoutUiState carrying
                            // the resource, directory, transaction and callback, and a lambda that
                            // publishes an error.
                            DataStateHandler.handle(
                                dataState,
                                MultiActionLambda(this@LabelDownloadViewModel, 2),
                                CheckoutUiState(resource, this@LabelDownloadViewModel, fileDirectory, transactionId, callback),
                                {
                                    // The error response keeps the resource's message and error
                                    // code, is marked ERROR, and replaces
                                    // internationalFormsState's value inside a new LabelUiWrapper.
                                    val errorResponse = InternationalResponseData(null, Random.nextInt())
                                    errorResponse.dataState = DataState.ERROR
                                    errorResponse.message = resource.message
                                    errorResponse.errorCode = resource.errorCode
                                    internationalFormsState.value = LabelUiWrapper(errorResponse)
                                }
                            )
                        }
                    }
            }
        }
    }

    companion object {
        fun saveLabelImages(
            viewModel: LabelDownloadViewModel,
            savedLabel: LabelResult,
            fileDirectory: String,
            transactionId: String,
            callback: (String?, String?) -> Unit
        ) {
            val graphicImage = savedLabel.labelImage.graphicImage
            val htmlimage = savedLabel.labelImage.htmlimage
            // When the directory comes back null, no file is written and both callback arguments
            // are null.
            val internalDir = ensureDirectory(fileDirectory, transactionId)
            if (internalDir == null) {
                val result = null
                callback(result, result)
                return
            }
            // File names come from transactionId: for transactionId 123 the graphic gets prefix
            // label123 with .gif and the HTML gets prefix 123 with .html; a null result from
            // saveDecodedFile becomes a null path.
            val labelFile = saveDecodedFile(File(internalDir), graphicImage, "label$transactionId", ".gif")
            val imageFile = saveDecodedFile(File(internalDir), htmlimage, transactionId, ".html")
            // The callback is called exactly once on each path through this method, label path
            // first, HTML path second.
            callback(labelFile?.absolutePath, imageFile?.absolutePath)
        }
    }
}
