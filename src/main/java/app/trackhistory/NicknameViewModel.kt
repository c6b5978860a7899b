package app.trackhistory

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.auth2.AuthRepository
import app.camera.scan.ScannerState
import app.navigation.screens.GetDisputeRequestParameter
import app.navigation.screens.ResponseWrapper
import app.service.contract.TrackingItemStore
import app.support.AppConfig
import app.support.TokenProvider
import java.util.UUID
import kotlinx.coroutines.launch
import shippinglabel.BulkTrackingInput

class NicknameViewModel(
    private val trackHistoryRepository: TrackingItemStore,
    private val networkClient: AuthRepository,
) : ViewModel() {

    private val _uiState = mutableStateOf(ScannerState())
    val uiState: State<ScannerState> = _uiState

    /** Returns the nickname saved for [trackingNumber], or an empty string when there is none. */
    suspend fun lookupNickname(trackingNumber: String?): String {
        // Loads every stored item and scans linearly; a null trackingNumber only matches an item
        // whose trackingNumber is also null.
        val trackingItems = trackHistoryRepository.loadTrackingItem()
        val item = trackingItems.firstOrNull { it.trackingNumber == trackingNumber }
        // A missing item and a missing nickname both yield the empty string, so callers cannot
        // tell them apart.
        return item?.nickname ?: ""
    }

    /** The label details of the number the scanner read, once the service answered (null before). */
    val labelDetails = mutableStateOf<Map<String, Any?>?>(null)

    /** The duty disputes of the scanned number; set to an empty wrapper before each request. */
    var disputePref: ResponseWrapper<Map<String, Any?>> = ResponseWrapper.DelayedResponseWrapper(null)

    /** The scanned documents (customs papers) of the number, once the service answered. */
    val scanDocData = mutableStateOf<Map<String, Any?>?>(null)

    /** Asks for the label details of the request's number. */
    fun getLabelDetails(request: BulkTrackingInput) {
        viewModelScope.launch {
            labelDetails.value = networkClient.callApi { networkClient.apiService.getLabelDetails(headers(), request) }.data
        }
    }

    /** Asks for the duty disputes of the parameter's number, in the app's language of [context]. */
    fun getDisputeHistory(getDisputeRequestParameter: GetDisputeRequestParameter, context: Context) {
        viewModelScope.launch {
            val headers = headers() + ("locale" to context.resources.configuration.locales[0].toString())
            val answer = networkClient.callApi { networkClient.apiService.getDisputeHistory(headers, getDisputeRequestParameter) }
            disputePref = ResponseWrapper.DelayedResponseWrapper(answer.data)
        }
    }

    /** Asks for the scanned documents of [trackingNumber]. */
    suspend fun fetchScanDocData(trackingNumber: String) {
        scanDocData.value = networkClient.callApi { networkClient.apiService.getScanDocData(headers(), trackingNumber) }.data
    }

    private suspend fun headers(): Map<String, String?> {
        val token = TokenProvider.getToken(networkClient.dataStore)
        return mapOf(
            "Authorization" to "${token.tokenType} ${token.accessToken}",
            "transactionSrc" to "MOBILE",
            "transId" to UUID.randomUUID().toString(),
            "locale" to AppConfig.locale,
        )
    }
}
