package app.wrap

import app.tokenflow.CollectionErrorHandler
import app.tokenflow.TokenFlowCollector
import app.tokenflow.TokenFlowDeps
import com.galberio.mobile.android.eventcollection.model.C360EventResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The event-upload use case that C360EventWorker runs: one call to the customer-360 server
 * through TokenFlowCollector, whose errors CollectionErrorHandler reports and emits.
 */
class C360EventUseCase(private val deps: TokenFlowDeps) : Handle {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(apiUrl: String, data: String): Flow<Resource<C360EventResponse>> =
        flow<Resource<Any>> { TokenFlowCollector(deps, apiUrl, data).collect(this) }
            .catch { CollectionErrorHandler(deps).handle(this, it) } as Flow<Resource<C360EventResponse>>
}
