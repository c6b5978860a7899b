package app.tracking.delivery

import com.galberio.mobile.android.util.Resource
import app.deliveraddress.SubmitDcoState
import kotlinx.coroutines.flow.FlowCollector
import app.screen.compose.DataState

/**
 * Emits a DCO error state with DataState.ERROR when the submission flow fails.
 */
class ErrorEmitCoroutine {
    /**
     * Every failure produces the same error state, whatever the cause.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable): Unit {
        val errorState = SubmitDcoState()
        errorState.dataState = DataState.ERROR
        collector.emit(Resource.Error(data = errorState))
    }
}
