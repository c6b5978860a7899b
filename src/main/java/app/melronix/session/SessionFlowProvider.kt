/*
 * Turns the startup call into a cold flow of ImsCookieData states: first a loading item, then one
 * item mapped from the repository's result. The stored token is read and the request headers are
 * built inside the call. A thrown exception or throwable ends in an error item that carries an
 * empty ImsCookieData in DataState.ERROR and is logged under its truncated class name.
 */
package app.melronix.session

import app.auth2.AuthRepository
import app.nav.Logger2
import app.preferences.taldarel.ParamMaps
import app.screen.compose.DataState
import app.state3.ImsCookieData
import app.support.AppConfig
import app.support.SessionIdRepository
import app.support.TokenProvider
import app.support.getTruncatedClassName
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceUtil as HeaderUtils

class SessionFlowProvider(
    val apiManager: AuthRepository,
    val dataStoreManager: DataStoreManager,
    userPrefsRepository: UserPrefsRepositoryImpl
) : SessionFlowSource {
    override fun getSessionFlow(): Flow<Resource<*>> = flow<Resource<*>> {
        emit(Resource.Loading(ImsCookieData().also { it.dataState = DataState.LOADING }))
        val response = try {
            val storedToken = TokenProvider.reader.readTokenData(dataStoreManager)
            // The header value is the token type and the token joined by one space: type T and
            // token abc give "T abc".
            val accessToken = "${storedToken.tokenType} ${storedToken.accessToken}"
            apiManager.callApi(true) {
                val bmaService = apiManager.apiService
                // A missing session id goes out as an empty id_token header and does not stop the
                // call.
                val idToken = SessionIdRepository.getSessionId(dataStoreManager) ?: ""
                val headers = ParamMaps.pairMap(accessToken, "oAuthToken", "Authorization", accessToken).also {
                    // transId is whatever putPairsAndGetId returns after it has been handed the
                    // two pairs and the map itself.
                    it["transId"] = HeaderUtils.putPairsAndGetId(
                        "Content-Type", "application/x-www-form-urlencoded",
                        "transactionSrc", "MOBILE", it
                    )
                    it["retrieveCookie"] = "true"
                    it["id_token"] = idToken
                    it["platform"] = "android"
                }
                bmaService.startup(headers, AppConfig.startupUrl)
            }
        } catch (ex: Exception) {
            // The error is emitted here, so the null that follows leaves the when below nothing to
            // emit.
            emit(Resource.Error(data = ImsCookieData().also {
                it.dataState = DataState.ERROR
            }))
            Logger2.d(ex.getTruncatedClassName(), ex)
            null
        }

            when (response) {
                // The answer is handed on as the IMS cookie's data, as its collectors read it.
                is Resource.Success -> emit(Resource.Success(response.responseCode, ImsCookieData(response.data ?: StartupModel()).also {
                    it.dataState = DataState.SUCCESS
                }, response.headers))
                is Resource.Error -> emit(Resource.Error(response.responseCode, ImsCookieData().also {
                    it.dataState = DataState.ERROR
                    it.message = response.message
                    it.errorCode = response.errorCode
                }, response.message, response.errorCode))
                is Resource.Loading -> emit(
                    Resource.Loading(ImsCookieData(response.data ?: StartupModel()).also {
                        it.dataState = DataState.LOADING
                    })
                )
                // Reached only when the catch above has already emitted its error.
                null -> Unit
            }
    }.catch { throwable ->
        emit(Resource.Error(data = ImsCookieData().also {
            it.dataState = DataState.ERROR
        }))
        Logger2.d(throwable.getTruncatedClassName(), throwable)
    }
}
