package app.jaldelin

import app.address.correction.JaldeLinViewModel
import app.address.model.JaldeLinResponse
import app.auth2.AuthRepository
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.tracking.jaldelin.model.JaldeLinRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JaldeLinRepository(
    private val authRepository: AuthRepository, private val dataStore: DataStoreManager
) : JaldeLinApi {
    override fun observeJaldeLin(
        jaldeLinRequest: JaldeLinRequest,
        trackingNumber: String,
        includeGps: Boolean
    ): Flow<Resource<JaldeLinViewModel>> = flow {
        // The first emission is built before the token read and the network call, so observers see
        // LOADING even if those steps throw.
        val jaldeLinViewModel = JaldeLinViewModel();
        jaldeLinViewModel.setDataState(DataState.LOADING)
        emit(Resource.Loading(jaldeLinViewModel));
        val tokenData = TokenProvider.tokenStoreReader.getTokenData(dataStore);
        // LinkedHashMap keeps headers in insertion order: Authorization, Content-Type, then the
        // three custom headers added below.
        val headersMap = linkedMapOf(
            "Authorization" to "${tokenData.tokenType} ${tokenData.accessToken}",
            "Content-Type" to "application/json"
        )
        headersMap["transactionSrc"] = "MOBILE"
        headersMap["transId"] = TransIdGenerator.generateTransId()
        // includeGps travels as the text "true" or "false" in the regionalValidation header.
        headersMap["regionalValidation"] = includeGps.toString()
        val response = authRepository.callApi {
            authRepository.apiService.correctAddress(
                headers = headersMap,
                trackingNumber = trackingNumber,
                correctionSource = AppConfig.getCorrectionSource(),
                request = jaldeLinRequest
            )
        }
        // Every branch wraps the response in a new JaldeLinViewModel, so only one final
        // value follows the earlier loading emission.
        val dataResult = when (response) {
            is Resource.Error -> {
                // The error branch casts its data to JaldeLinResponse (an error without data gets
                // an empty one); any other payload type throws ClassCastException inside the flow.
                val err = JaldeLinViewModel(response.data as JaldeLinResponse? ?: JaldeLinResponse(failureMessage = null))
                err.setDataState(DataState.ERROR)
                Resource.Error(response.responseCode, err)
            }

            // A response still marked as loading is reported as an error carrying its data
            is Resource.Loading -> {
                val loading = JaldeLinViewModel(response.data as JaldeLinResponse)
                loading.setDataState(DataState.LOADING)
                Resource.Error(response.responseCode, loading)
            }

            is Resource.Success -> {
                // Only success sets DataState.SUCCESS; an error sets ERROR, and a response still
                // loading keeps LOADING while being reported as an error.
                val data = JaldeLinViewModel(response.data as JaldeLinResponse)
                data.setDataState(DataState.SUCCESS)
                Resource.Success(response.responseCode, data)
            }
        }

        emit(dataResult);
    }
}
