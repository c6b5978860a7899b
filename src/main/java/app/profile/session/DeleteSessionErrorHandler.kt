package app.profile.session

import app.nav.Logger2 as Logger
import app.drabenor.MinolinResponseData
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class DeleteSessionErrorHandler {
    /**
     * Written as an extension on the collector so it can emit straight into the caller's flow; the
     * exception is logged as the cause.
     */
    suspend fun FlowCollector<Resource<MinolinResponseData>>.handle(ex: Throwable) {
        val minolinResponseData = MinolinResponseData()
        minolinResponseData.dataState = DataState.ERROR
        emit(
            Resource.Error(
                data = minolinResponseData,
            )
        )
        Logger.d("MINOLIN Delete Session Api Error", Throwable(minolinResponseData.toString(), ex))
    }
}
