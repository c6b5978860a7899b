package app.auth2

import app.oauth.AuthFlowFactory
import app.oauth.TokenSource
import app.service.gateway.ServiceGateway
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The repositories' AuthRepository for tests that reach [service] with a token already stored:
 * fetching or refreshing a token answers with an empty one, and the service gateway with nothing.
 */
fun emptyTokenAuthRepository(service: ApiService, store: DataStoreManager) = AuthRepository(
    service, store,
    Provider { AuthFlowFactory { flowOf(Resource.Success(200, TokenData())) } },
    Provider {
        object : TokenSource {
            override fun fetchToken(refreshToken: String, isStandard: Boolean): Flow<Resource<TokenData>> = flowOf(Resource.Success(200, TokenData()))
        }
    },
    Provider {
        object : ServiceGateway {
            override suspend fun sendRequest(params: String?): Any? = null
            override suspend fun loadSettings(): Any? = null
        }
    },
)
