/*
 * Routes each shared-session emission by its data state. Emissions carrying a data state go to
 * DataStateHandler with three handlers: AnalyticsTracker, AddressType2 and ResourceStateUpdater.
 * Each is built over the same resource and view model, and DataStateHandler chooses among them.
 */
package app.ship

import app.identity.ResourceStateUpdater
import app.screen.compose.DataStateHandler
import app.state3.ResourceData2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class StartupFlowCollector(
    private val viewModel: StartupViewModel
) : FlowCollector<Resource<ResourceData2>>
{

        override suspend fun emit(value: Resource<ResourceData2>) {
            // Emissions whose data or dataState is null are skipped entirely.
            value.data?.dataState?.let { state ->
                DataStateHandler.handle(
                    state,
                    AnalyticsTracker(
                        resource = value,
                        viewModel = viewModel
                    ),
                    AddressType2(
                        resource = value,
                        viewModel = viewModel
                    ),
                    ResourceStateUpdater(
                        resource = value,
                        viewModel = viewModel
                    )
                )
            }
        }
}
