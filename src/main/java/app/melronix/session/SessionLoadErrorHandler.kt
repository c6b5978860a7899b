/*
 * Turns a throwable into one error item on the given collector, with an empty ResourceData in
 * DataState.ERROR, then logs it under the exception's truncated class name.
 */
package app.melronix.session

import app.nav.Logger2
import app.screen.compose.DataState
import app.state3.ResourceData
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SessionLoadErrorHandler {
    suspend fun handle(
        collector: FlowCollector<Resource<*>>,
        throwable: Throwable
    ) {
        collector.emit(Resource.Error(data = ResourceData().also {
            it.dataState = DataState.ERROR
        }))
        Logger2.d(throwable.getTruncatedClassName(), throwable)
    }
}
