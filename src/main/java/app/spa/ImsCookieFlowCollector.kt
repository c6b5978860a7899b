/*
 * Routes each emitted IMS cookie resource to DataStateHandler, with loading, success and failure
 * callbacks bound to the view model and that resource.
 */
package app.spa

import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.state3.ImsCookieData

class ImsCookieFlowCollector(private val viewModel: CountrySelectionViewModel) :
    FlowCollector<Resource<*>> {
    /**
     * Resources whose data or dataState is null are skipped, so no banner state is published for
     * them.
     */
    override suspend fun emit(value: Resource<*>) {
        (value.data as ImsCookieData?)?.dataState?.let { dataState ->
            val t = DataStateHandler

            t.handle(dataState, ImsCookieStateUpdater(0, viewModel, value), ImsCookieSuccessHandler(0, viewModel, value), ImsCookieFailureHandler(viewModel, value))
        }
    }
}
