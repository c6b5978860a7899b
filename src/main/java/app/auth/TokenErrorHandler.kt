/*
 * Turns a flow failure into an Error emission with code "-1", and logs the throwable through both
 * loggers.
 */
package app.auth

import logging.ErrorLogger
import app.nav.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class TokenErrorHandler {
    /**
     * As an extension on FlowCollector it must be called inside with(TokenErrorHandler()), as
     * getPreferences does.
     */
    suspend fun <T> FlowCollector<Resource<T>>.handle(e : Throwable) {
        ErrorLogger.log(e)
        emit(Resource.Error(errorCode = "-1"))
        Logger2.error("AppCheck - Token Fetch Failure", e)
    }
}
