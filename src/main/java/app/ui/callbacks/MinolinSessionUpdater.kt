/*
 * Runs as a coroutine block that collects the repository's session-update flow with one shared
 * collector, which unpacks each emitted resource and hands its data state to DataStateHandler
 * together with three callbacks.
 */
package app.ui.callbacks

import com.galberio.mobile.android.ship.minolin.model.MINOLINSetSessionRequest
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.drabenor.MinolinResponseData

/**
 * Sends a MINOLIN session update for sessionId and feeds each emitted resource to a shared
 * collector.
 */
class MinolinSessionUpdater(
    val viewModel: WelviNixSubmitter,
    val request: MINOLINSetSessionRequest,
    val sessionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.minolinRepository.updateSession(sessionId, request)
        flow.collect(MinolinSessionCollector)
    }

    /**
     * Being an object, the collector holds no state, and the same instance serves every session
     * update.
     */
    object MinolinSessionCollector : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            // Emissions with null data or a null data state are skipped without any callback;
            // non-null data of another type throws ClassCastException.
            val viewData = value.data as MinolinResponseData? ?: return
            val ds = viewData.dataState ?: return

            // UiActions with kind 0 is the branch that logs and reports the MINOLIN error message
            // carried by this resource.
            DataStateHandler.handle(
                ds,
                EmptyDefaultAction(),
                MinolinUpdateSessionAction(value, 0),
                UiActions(value, 0)
            )
        }
    }
}
