package app.trackingsource

import app.auth2.AuthRepository
import app.screen.compose.DataState
import app.support.AppConfig
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil
import uspsdata.ResponseWrapper

/**
 * The postal service's tracking of a package handed over to it, asked of the tracking service by
 * its number there: loading first, then the answer, which is an error when it carries errors (the
 * first one reported) or when the service refuses the call or the call fails.
 */
class TrackingNumberSourceImpl(private val repository: AuthRepository) : TrackingNumberSource {
    override operator fun invoke(trackingNumber: String): Flow<Resource<ResponseWrapper?>> = flow<Resource<ResponseWrapper?>> {
        emit(Resource.Loading(ResponseWrapper(null).apply { dataState = DataState.LOADING }))
        val headers = mutableMapOf<String, String>().apply {
            put("Content-Type", "application/json")
            put("transId", PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", this))
            put("locale", AppConfig.locale)
        }
        val response = repository.callApi(useToken = false) {
            repository.apiService.getEvvaRenTracking(headers, trackingNumber)
        }
        val wrapper = ResponseWrapper(response.data)
        val errors = response.data?.response?.errors
        if (response is Resource.Success && errors.isNullOrEmpty()) {
            wrapper.dataState = DataState.SUCCESS
            emit(Resource.Success(response.responseCode, wrapper))
        } else {
            val error = errors?.firstOrNull() ?: Errors(response.errorCode.orEmpty(), response.message.orEmpty())
            wrapper.dataState = DataState.ERROR
            wrapper.errorCode = error.code
            emit(Resource.Error(response.responseCode, wrapper, error.message, error.code))
        }
    }.catch {
        emit(Resource.Error(data = ResponseWrapper(null).apply { dataState = DataState.ERROR }))
    }
}
