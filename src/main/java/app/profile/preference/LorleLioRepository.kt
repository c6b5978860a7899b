/*
 * Implements LorleLioService by wrapping each authorized API call in a cold flow that first emits
 * Loading and then emits whatever runner.callApi returns for the request. Inside each call, the
 * token read from tokenStore becomes the Authorization value, and buildRequestHeaders turns it
 * into the header map. Because flowOn sits before catch, the work runs on Dispatchers.IO, and any
 * upstream exception becomes a single Resource.Error with code "-1". The get and update paths
 * differ only in the API method called and in the second argument to buildRequestHeaders.
 */
package app.profile.preference

import app.util.StringChecks

import app.auth2.AuthRepository
import app.service.contract.UserSessionRepository as CardPaymentScreen
import app.support.TokenProvider
import text.StringJoiner
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioResponse
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LorleLioRepository(
    val runner: AuthRepository,
    val tokenStore: DataStoreManager) : CardPaymentScreen(tokenStore), LorleLioService {
    /**
     * Nothing runs until the flow is collected, and every collection reads the token again and
     * sends a new request.
     */
    override fun getLorleLio(request: GetLorleLioRequest?): Flow<Resource<GetLorleLioResponse>> {
        val def: Flow<Resource<GetLorleLioResponse>> = flow {
            emit(Resource.Loading())
            emit(
                runner.callApi {
                    // The token is read inside the callApi block, so a failure to read it goes
                    // through the same handling as the request itself.
                    val info = TokenProvider.reader.read(tokenStore)
                    val authToken = StringJoiner.join(info.tokenType, " ", info.accessToken)
                    // An empty second argument is what separates this call from updateLorleLio,
                    // which passes "from_update".
                    val params = buildRequestHeaders(authToken, "")
                    runner.apiService.getLorleLio(params, request)
                }
            )
        }
        // Any upstream failure ends the flow with a generic error result.
        return def.flowOn(Dispatchers.IO).catch { emit(Resource.Error(errorCode = "-1")) }
    }

    override fun updateLorleLio(request: UpdateLorleLioRequest?): Flow<Resource<UpdateLorleLioResponse>> {
        val def: Flow<Resource<UpdateLorleLioResponse>> = flow {
            emit(Resource.Loading())
            emit(
                runner.callApi {
                    val info = TokenProvider.reader.read(tokenStore)
                    val authToken = StringJoiner.join(info.tokenType, " ", info.accessToken)
                    // buildRequestHeaders adds countryCode only when StringChecks.isValid accepts
                    // this argument.
                    val params = buildRequestHeaders(authToken, "from_update")
                    runner.apiService.updateLorleLio(params, request)
                }
            )
        }
        // Any upstream failure ends the flow with a generic error result.
        return def.flowOn(Dispatchers.IO).catch { emit(Resource.Error(errorCode = "-1")) }
    }
}
