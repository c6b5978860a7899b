/*
 * Handles each emission of the premium upgrade submit flow. It logs the request with a random id,
 * then routes the data state through DataStateHandler to PlanStateUpdate while loading,
 * UrlLaunchAction on error and ResourceResultAction on success, each given the view model and this
 * response.
 */
package app.premium.upgrade

import app.pass.ResourceResultAction
import tracing.TraceContext
import app.pass.UrlLaunchAction
import app.ralvabex.UpgradeEventHolder
import app.screen.compose.DataStateHandler
import upgrade.PlanStateUpdate
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class PremiumUpgradeResultCollector(
    private val viewModel: PremiumUpgradeViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val response = value
        
        // The log runs before the data state is inspected, so every emission, loading ones
        // included, produces an entry.
        TraceContext.log(
            "Premium Upgrade Submit API Request",
            UUID.randomUUID().toString()
        )
        (response.data as UpgradeEventHolder?)?.dataState?.let { dataState ->
            DataStateHandler.handle(dataState,
                onLoading = PlanStateUpdate(
                    response,
                    viewModel,
                ),
                onError = UrlLaunchAction(
                    kind = 1,
                    first = viewModel,
                    second = response
                ),
                onSuccess = ResourceResultAction(
                    kind = 1,
                    first = viewModel,
                    second = response
                )
            )
        }
    }
}
