package app.profile.session

import app.nav.Logger2
import app.drabenor.MinolinResponseData
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
/**
 * Emits the same ERROR result as the catch block in StoreSessionFlow; e is logged as the
 * cause.
 */
class StoreSessionErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Resource<MinolinResponseData>>, e: Throwable) {
        val data = MinolinResponseData().apply { dataState = DataState.ERROR }
        collector.emit(Resource.Error(null, data))
        // The log carries the emitted data's text, with the exception as its cause.
        Logger2.d("MINOLIN Store Session Api Error", Throwable(data.toString(), e))
    }
}
