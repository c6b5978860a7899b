/*
 * Routes each cookie-flow emission by its data state. Emissions carrying a data state go to
 * DataStateHandler together with three handlers, each built over the same resource and view model.
 * DataStateHandler chooses among them, and CookieFailureHandler is passed last.
 */
package app.ship

import app.addressbook2.StartupResultHandler
import app.screen.compose.DataStateHandler
import app.tracking.details.ClaimActionOrState
import com.galberio.mobile.android.util.Resource
import app.state3.ImsCookieData
import kotlinx.coroutines.flow.FlowCollector

internal class ImsCookieCollector(
    private val viewModel: StartupViewModel
) : FlowCollector<Resource<ImsCookieData>> {

    override suspend fun emit(value: Resource<ImsCookieData>) {
        // Emissions with null data or a null dataState are dropped without touching any state.
        value.data?.dataState?.let { state ->
            DataStateHandler.handle(
                state,
                ClaimActionOrState(
                    resource = value,
                    viewModel = viewModel
                ),
                StartupResultHandler(
                    resource = value,
                    viewModel = viewModel
                ),
                CookieFailureHandler(
                    resource= value,
                    viewModel = viewModel
                )
            )
        }
    }
}
