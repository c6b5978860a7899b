package app.ui.callbacks

import app.drabenor.MinolinResponseData
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

 object MinolinSessionCollector : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val resource = value as Resource<*>
        val dataState = (resource.data as MinolinResponseData?)?.dataState
        // Null data or a null data state drops the result. Variant 0 makes SessionErrorHandler
        // treat resource as a MINOLIN response.
        if (dataState != null) {
            DataStateHandler.handle(
                dataState,
                EmptyUnitAction(),
                MinolinSessionAction(resource, 0),
                SessionErrorHandler(resource, 0)
            )
        }
    }
}
