package ups.dallenor

import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import app.core.SaveObbeDorResultState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for the save flow: turns any thrown error into a single Resource.Error instead of
 * ending the collector with an exception.
 */
class SaveObbeDorErrorHandler : suspend (FlowCollector<Resource<SaveObbeDorResultState>>, Throwable) -> Unit {

    override suspend fun invoke(
        emitter: FlowCollector<Resource<SaveObbeDorResultState>>,
        error: Throwable
    ) {
        // A fresh state has no response, so the message falls back to the thrown error and the code
        // comes from an empty response; code.toString() on null yields the text "null".
        val errorState = SaveObbeDorResultState()
        errorState.setDataState(DataState.ERROR)

        emitter.emit(
            Resource.Error(
                data = errorState,
                message = errorState.response?.response?.message ?: error.message,
                errorCode = errorState.response?.response?.code.toString(),
            )
        )
    }
}
