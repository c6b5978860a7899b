package app.premium.upgrade

import tracing.TraceContext
import app.pass.ViewModelActionRunner
import app.ralvabex.PromoCodeEventHolder
import app.screen.compose.internalHandle
import app.ui.ResultHandler
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class PromoCodeResultCollector(
    private val viewModel: PremiumUpgradeViewModel
) : FlowCollector<Resource<*>> {
    /**
     * Logs a request event with a fresh random id for every emission, including loading ones.
     */
    override suspend fun emit(value: Resource<*>) {
        val response = value

        TraceContext.analyticsLogger.logEvent(
            "Premium Promo Code API Request",
            UUID.randomUUID().toString()
        )

        (response.data as PromoCodeEventHolder?)?.dataState?.let { dataState ->
            dataState.internalHandle(
                onLoadingCancel = AnalyticsTracker(
                    response = response,
                    viewModel = viewModel
                ),
                onError = ResultHandler(
                    viewModel = viewModel,
                    resource = response
                ),
                onSuccess = ViewModelActionRunner(
                    viewModel = viewModel,
                    resource = response
                )
            )
        }
    }
}
