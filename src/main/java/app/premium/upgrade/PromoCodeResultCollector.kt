/*
 * Handles each emission of the promo code flow. It logs the request with a random id and routes
 * the data state to CountryStateUpdate while loading, ViewModelActionRunner on error and
 * ResultHandler on success. Each of these is given the view model and this response.
 */
package app.premium.upgrade

import tracing.TraceContext
import app.pass.ViewModelActionRunner
import app.ralvabex.PromoCodeEventHolder
import app.screen.compose.DataStateHandler
import app.ui.ResultHandler
import upgrade.CountryStateUpdate
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class PromoCodeResultCollector(
    private val viewModel: PremiumUpgradeViewModel
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val response = value

        // This runs for every emission, before and regardless of whether a data state is present.
        TraceContext.log(
            "Premium Promo Code API Request",
            UUID.randomUUID().toString()
        )

        (response.data as PromoCodeEventHolder?)?.dataState?.let { dataState ->
            // The answer (its promotion, or its code) is published by ResultHandler; a refusal's
            // state by ViewModelActionRunner.
            DataStateHandler.handle(dataState,
                onLoading = CountryStateUpdate(
                    response,
                    viewModel
                ),
                onError = ViewModelActionRunner(
                    2,
                    viewModel,
                    response
                ),
                onSuccess = ResultHandler(
                    1,
                    viewModel,
                    response
                )
            )
        }
    }
}
