package app.jalvilia

import app.auth2.AuthRepository
import app.dallenor.charges.JalviLiaState
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import enrollment.JalviLiaRequest
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.JalviLiaResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil

/**
 * Asks the web service for the charge of a hold's redirected deliveries: loading first, then the
 * answer, or an error with the service's code and message.
 */
class JalviLiaRepository(private val client: AuthRepository, private val tokenStore: DataStoreManager) : EnrollmentSource {
    override fun load(request: JalviLiaRequest) = flow<Resource<JalviLiaState>> {
        emit(Resource.Loading(JalviLiaState().apply { dataState = DataState.LOADING }))
        val answer = client.callApi {
            val token = TokenProvider.TokenStoreReader.readToken(tokenStore)
            val headers = LinkedHashMap<String, String>()
            headers["Authorization"] = "${token.tokenType} ${token.accessToken}"
            headers["Content-Type"] = "application/json"
            headers["locale"] = AppConfig.locale
            headers["transId"] = PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", headers)
            client.apiService.getObbeDorCharges(headers, request)
        }
        val response = answer.data
        emit(
            if (answer is Resource.Success && response?.response?.errors.isNullOrEmpty()) {
                Resource.Success(JalviLiaState(response ?: JalviLiaResponse()).apply { dataState = DataState.SUCCESS })
            } else {
                val error = response?.response?.errors?.firstOrNull()
                Resource.Error(
                    data = JalviLiaState(response ?: JalviLiaResponse()).apply { dataState = DataState.ERROR },
                    message = error?.message ?: answer.message,
                    errorCode = error?.code ?: answer.errorCode,
                )
            }
        )
    }.catch {
        emit(Resource.Error(data = JalviLiaState().apply { dataState = DataState.ERROR }, message = it.message, errorCode = "-1"))
    }
}
