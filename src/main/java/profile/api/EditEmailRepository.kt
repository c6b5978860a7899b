/*
 * Sends an EditEmailRequest to editProfileEmail through serviceHolder.callApi and exposes the
 * outcome as a cold Flow: Loading first, then callApi's Resource. The token is read before callApi
 * is entered, so a failing token read skips callApi and goes straight to catch. The headers carry
 * the authorization value, the JSON content type, a transaction id and the locale, which is also
 * passed as its own argument.
 */
package profile.api

import app.auth2.AuthRepository
import app.service.contract.EmailUpdateService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import text.StringJoiner
import unnamed.PreferenceUtil

internal class EditEmailRepository(
    private val serviceHolder: AuthRepository,
    private val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), EmailUpdateService {

    override fun updateEmail(request: EditEmailRequest): Flow<Resource<*>> = flow<Resource<*>> {
        emit(Resource.Loading<Nothing>())
        val t: TokenData = TokenProvider.getTokenData(dataStore)
        val accessToken = StringJoiner.join(t.tokenType, " ", t.accessToken)

        val resource = serviceHolder.callApi {
            val headers = hashMapOf("Authorization" to accessToken, "Content-Type" to "application/json")
            // Puts the given pairs into the headers and returns the transaction id.
            headers["transId"] = PreferenceUtil.putPairsAndGetId(
                "Accept", "*/*", "transactionSrc", "MOBILE", headers,
            )
            // locale is set after putPairsAndGetId runs, so it is not in headers when that call
            // receives the map.
            headers["locale"] = AppConfig.locale
            serviceHolder.GOOGLE_DIGITAL_ASSETS_LINKS_FILE.editProfileEmail(
                headers,
                AppConfig.locale,
                request,
            )
        }
        emit(resource)
    }.flowOn(Dispatchers.IO).catch {
        // Emits an Error with code "-1" for any exception from the IO-side block, including the
        // token read.
        emit(Resource.Error<Any>(message = it.localizedMessage, errorCode = "-1"))
    }
}
