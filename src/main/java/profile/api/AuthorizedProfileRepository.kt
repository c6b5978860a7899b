/*
 * Sends a deleteBasicRegistration request and exposes the outcome as a cold Flow. snapshot first
 * emits Loading, then emits whatever Resource serviceHolder.callApi returns. The token is read
 * from dataStore and the headers are built inside the callApi block on each collection. Work
 * upstream of flowOn runs on Dispatchers.IO, and the trailing catch turns any thrown exception
 * into an Error resource.
 */
package profile.api

import app.auth2.AuthRepository
import app.service.contract.StateSnapshotService
import app.service.contract.UserSessionRepository
import app.support.AppConfig
import app.support.TokenProvider
import app.preferences.taldarel.ParamMaps
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import text.StringJoiner
import unnamed.PreferenceUtil

internal class AuthorizedProfileRepository(
    private val serviceHolder: AuthRepository,
    private val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), StateSnapshotService {

    override fun snapshot(): Flow<Resource<*>> = flow<Resource<*>> {
        emit(Resource.Loading<Nothing>())

        val resource = serviceHolder.callApi {
            // The token is read anew on each collection. An exception here that callApi lets
            // through ends in the Error emission below.
            val tokenType: TokenData = TokenProvider.getTokenData(dataStore)
            val accessToken =
                StringJoiner.join(tokenType.tokenType, " ", tokenType.accessToken)
            val headers = ParamMaps.pairMap(accessToken, "authToken", "Authorization", accessToken)
            headers["Accept"] = "application/json"
            // Puts the given pairs into the headers and returns the transaction id.
            headers["transId"] = PreferenceUtil.putPairsAndGetId(
                "Content-Type", "application/json", "transactionSrc", "MOBILE", headers,
            )
            serviceHolder.GOOGLE_DIGITAL_ASSETS_LINKS_FILE.deleteBasicRegistration(
                headers,
                AppConfig.locale,
            )
        }
        emit(resource)

    }.flowOn(Dispatchers.IO).catch {
        // catch follows flowOn, so it sees exceptions from the IO-side block and emits a single
        // Error with code "-1" after Loading.
        emit(Resource.Error<Any>(message = it.localizedMessage, errorCode = "-1"))
    }
}
