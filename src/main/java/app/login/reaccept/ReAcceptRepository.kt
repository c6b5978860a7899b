/*
 * Fetches the agreement re-acceptance result as a cold flow and reads temp user data from the data
 * store. getTempUser picks the token source by login status, builds the request headers, calls the
 * auth API and emits Loading before the response. The other two methods go through the preference
 * accessor with the same data store.
 */
package app.login.reaccept

import app.auth2.AuthRepository
import app.service.contract.TempUserService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.PreferenceRepository
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.reacceptuta.model.ReAcceptUTAResponse
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ReAcceptRepository(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
    private val userPrefs: UserPrefsRepositoryImpl,
) : UserSessionRepository(dataStore),
    TempUserService {

    override fun getTempUser(): Flow<Resource<ReAcceptUTAResponse>> = flow {
        emit(Resource.Loading())

        // A logged-in user's token comes from readToken, otherwise from readTokenFromDataStore;
        // both read from the same data store.
        val tokenData = if (userPrefs.isLoggedIn())
            TokenProvider.TokenStoreReader.readToken(dataStore)
        else
            TokenProvider.TokenStoreReader.readTokenFromDataStore(dataStore)

        // Token type and access token joined by one space, for example type Bearer and token abc
        // give Bearer abc.
        val authString = "${tokenData.tokenType} ${tokenData.accessToken}"
        // LinkedHashMap keeps the headers in the order they are put.
        val headers = LinkedHashMap<String, String>().apply {
            put("Content-Type", "application/json")
            put("transId", TransIdGenerator.generateTransId())
            put("transactionSrc", "MOBILE")
            put("Authorization", authString)
            put("Accept", "application/json")
            put("Accept-Language", AppConfig.acceptLanguage)
        }
        // The result of callApi is emitted as is, so a collector sees Loading and then this result
        // on each collection.
        val response = api.callApi { api.apiService.acceptAgreement(headers) }
        emit(response)
    }

    override suspend fun clearTempUser() {
        PreferenceRepository.accessor.getConfiguration(dataStore)
    }

    /**
     * Reads the temp user data through the accessor's instance, using this repository's data
     * store.
     */
    override suspend fun loadTempUserData(): TempUserData {
        return PreferenceRepository.accessor.getInstance().getTempUserData(dataStore)
    }
}
