package app.premium.upgrade

import app.pass.ResourceResultAction
import app.pass.TraceContext
import app.pass.UrlLaunchAction
import app.ralvabex.UpgradeEventHolder
import app.screen.compose.internalHandle
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class PremiumUpgradeResultCollector(
    private val viewModel: PremiumUpgradeViewModel,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val response = value
        
        // A new random id is logged on each emission, so one submit produces several events.
        TraceContext.analyticsLogger.logEvent(
            "Premium Upgrade Submit API Request",
            UUID.randomUUID().toString()
        )
        (response.data as UpgradeEventHolder?)?.dataState?.let { dataState ->
            dataState.internalHandle(
                onLoadingCancel = ClaimUrlFor42Provider(
                    resource = response,
                    viewModel = viewModel,
                ),
                onError = UrlLaunchAction(
                    viewModel = viewModel,
                    resource = response
                ),
                onSuccess = ResourceResultAction(
                    viewModel = viewModel,
                    resource = response
                )
            )
        }
    }
}
