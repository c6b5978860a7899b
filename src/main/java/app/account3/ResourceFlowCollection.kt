/*
 * Builds a cold flow in which a SessionLoader over the view model's session repository emits
 * resources. It routes upstream exceptions to SessionLoadErrorHandler and feeds each emission to
 * ResourceCollector.
 */
package app.account3

import app.melronix.session.SessionLoadErrorHandler
import app.melronix.session.SessionLoader
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Collects the resource flow and routes each emission through [DataStateHandler].
 */
class ResourceFlowCollection(private val viewModel: HomeViewModel) {
    suspend fun load() {
        val sessionLoader = viewModel.sessionLoader
        val sessionRepository = sessionLoader.sessionRepository
        val loader = SessionLoader(sessionRepository)
        // The loader runs only when this flow is collected below, once per collection.
        val flowBuilder = flow { loader.load(this) }
        val errorHandler = SessionLoadErrorHandler()
        // catch sees only upstream exceptions, so failures thrown inside ResourceCollector are not
        // handled here.
        val errorFlow = flowBuilder.catch { errorHandler.handle(this, it) }
        errorFlow.collect(ResourceCollector(viewModel))
    }
}
