/*
 * Turns a failure thrown during authorization into an error result for the flow's collector and
 * logs the exception.
 */
package app.auth

import app.nav.Logger2
import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class AuthorizeErrorHandler(private val context: OAuthRepositoryImpl) {
  suspend fun handle(flowCollector: FlowCollector<Resource<AuthorizationData>>, e: Throwable) {
    // The error result is emitted before logging, with code "-1" and no message.
    flowCollector.emit(Resource.Error(errorCode = "-1"))
    Logger2.logError(context.errorPrefix + "authorize", e)
  }
}
