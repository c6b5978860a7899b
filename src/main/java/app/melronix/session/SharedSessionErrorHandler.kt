/*
 * Error branch of the shared-session flow. It emits a Resource.Error whose data is marked ERROR,
 * then logs the throwable under its truncated class name.
 */
package app.melronix.session

import app.model.ResourceData
import app.nav.Logger2 as ErrorLogger
import app.screen.compose.DataState
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SharedSessionErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        throwable: Throwable
    ) {
        collector.emit(
            value = Resource.Error(
                data = ResourceData().apply { dataState = DataState.ERROR }
            )
        )
        ErrorLogger.d(throwable.getTruncatedClassName(), throwable)
    }
}
