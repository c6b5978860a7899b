package app.profile.session

import app.nav.Logger2
import app.drabenor.MinolinResponseData
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
/**
 * Gives the update flow the same ERROR result as its catch block; the throwable is logged as the cause.
 */
class UpdateSessionErrorHandler  {

    suspend operator fun invoke(collector: FlowCollector<Resource<MinolinResponseData>>, e: Throwable) {
        val state = MinolinResponseData().apply { dataState = DataState.ERROR }
        collector.emit(Resource.Error(null, state))
        // The log records the data's text, with e as its cause.
        Logger2.d("MINOLIN Update Session Api Error", Throwable(state.toString(), e))
    }

}
