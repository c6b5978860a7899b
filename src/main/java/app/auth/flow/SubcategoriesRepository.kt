/*
 * Fetches subcategories as a cold Flow that emits Loading, then either the API's Resource
 * unchanged or an Error with code "-1". Before the call it reads the stored token, fills a base
 * header map with the trimmed credentials, content type and a transaction id, and installs it on
 * apiClient through setHeaders. Inside callApi a second, per-request map with the Authorization
 * value and its own transaction id goes out with the request body. Only the API call sits inside
 * try, so exceptions from reading the token or building the base headers reach the collector.
 */
package app.auth.flow

import app.auth2.AuthRepository
import app.nav.Logger2
import app.service.contract.SubcategoryService
import app.service.contract.UserSessionRepository
import app.support.TokenProvider
import app.support.getTruncatedClassName as logTag
import app.support.trimmed
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.signup.usersignup.data.model.SubCategoriesApiResponse
import com.galberio.mobile.android.signup.usersignup.data.model.SubcategoriesRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.StringJoiner
import unnamed.PreferenceUtil

class SubcategoriesRepository(
    private val apiClient: AuthRepository,
    private val dataStore: DataStoreManager,
    userPrefs: UserPrefsRepositoryImpl
) : UserSessionRepository(dataStore), SubcategoryService {

    override fun getSubcategories(
        subcategoriesRequest: SubcategoriesRequest,
        userId: String,
        password: String
    ): Flow<Resource<SubCategoriesApiResponse>> = flow {
        emit(Resource.Loading())
        val tokenData = TokenProvider.readToken(dataStore)
        // The Authorization value is built once, outside callApi, so every run of the request
        // lambda reuses this same token string.
        val authorizationToken = StringJoiner.join(tokenData.tokenType, " ", tokenData.accessToken)

        // LinkedHashMap keeps the headers in the order they are inserted here.
        val baseHeaders = LinkedHashMap<String, String>()
        baseHeaders["username"] = userId.trimmed()
        baseHeaders["password"] = password.trimmed()
        baseHeaders["Content-Type"] = "application/json"
        // The helper adds the two given pairs and yields the transaction id
        baseHeaders["transId"] =
            PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", baseHeaders)
        // Base headers are set on apiClient before callApi runs, so they are in place for the
        // request.
        apiClient.setHeaders(baseHeaders)

        try {
            val result = apiClient.callApi {
                // These per-request headers are rebuilt on each lambda run, giving each attempt
                // its own transId.
                val headers = hashMapOf("Content-Type" to "application/json", "Authorization" to authorizationToken)
                headers["transId"] =
                    PreferenceUtil.putPairsAndGetId("transactionSrc", "MOBILE", "Accept", "*/*", headers)
                apiClient.apiService.getSubCategories("subcategories", headers, subcategoriesRequest)
            }
            emit(result)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource.Error(errorCode = "-1"))
            Logger2.log(e.logTag(), e)
        }
    }
}
