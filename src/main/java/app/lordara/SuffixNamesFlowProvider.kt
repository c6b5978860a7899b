/*
 * Fetches suffix names as a cold flow: each collection reads the stored token, calls the suffix
 * names endpoint through the repository, maps the response with SuffixResourceMapper and emits one
 * Resource. Failures in those steps become a single error Resource and are logged rather than
 * thrown to the collector. The superclass gets the same DataStoreManager used for the token
 * lookup.
 */
package app.lordara

import obnovio.ui.SuffixResourceMapper
import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import app.service.contract.SessionDataStoreRepository
import household.GetSuffixState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.getTruncatedClassName
import app.support.UrlBuilder

class SuffixNamesFlowProvider(
    private val api: AuthRepository,
    private val ds: DataStoreManager
) : SessionDataStoreRepository(ds), FlowProvider {
    override fun invoke(): Flow<Resource<GetSuffixState>> = flow<Resource<GetSuffixState>> {
        val tokens = TokenProvider.getToken(ds)

        val response = api.callApi(false) {
            api.apiService.getSuffix(
                url = UrlBuilder.build(AppConfig.baseUrl, "/api/mychoice/v2/suffix/names"),
                headers = hashMapOf(
                    "Authorization" to "${tokens.tokenType} ${tokens.accessToken}",
                    "Accept" to "application/json"
                ).apply {
                    // These are added per call, so every collection sends a freshly generated
                    // transId.
                    this["transactionSrc"] = "MOBILE"
                    this["locale"] = AppConfig.locale
                    this["transId"] = TransIdGenerator.generateTransId()
                }
            )
        }

        run {
            @Suppress("UNCHECKED_CAST")
            val internalFlow: Resource<GetSuffixState> = obnovio.ui.SuffixResourceMapper(1, response, response).invoke() as Resource<GetSuffixState>
            emit(internalFlow)
        }
    }.catch { t ->
        val errorState = GetSuffixState(0).apply { dataState = DataState.ERROR };
        emit(Resource.Error(data = errorState)); Logger2.log(t.getTruncatedClassName(), t)
    }
}
