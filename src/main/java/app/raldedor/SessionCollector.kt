/*
 * Routes each Resource of MinolinSessionState through DataStateHandler, which receives the
 * dataState and three handlers bound to that response, the third being SessionFailureHandler.
 */
package app.raldedor

import app.payment.ui.SwitchingTaskLambda
import app.minolin.MinolinSessionState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector<T>(private val viewModel: ShipmentViewModel) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        
        val response= value as Resource<MinolinSessionState>

        val data = response.data
        // Nothing happens for an emission whose data or dataState is null, so
        // SessionFailureHandler is only built for a response whose data was non-null, which its
        // data!! reads rely on.
        data?.let {
            it.dataState?.let { dataState ->
                val analyticsTracker = AnalyticsTracker(viewModel, response)
                val switchingTaskLambda = SwitchingTaskLambda(1, viewModel, response)
                val sessionFailureHandler = SessionFailureHandler(viewModel, response)

                DataStateHandler.handle(
                    dataState,
                    analyticsTracker,
                    switchingTaskLambda,
                    sessionFailureHandler
                )

            }
        }
    }
}
