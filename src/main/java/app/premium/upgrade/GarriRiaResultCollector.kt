/*
 * Handles each emission of the enrollment fee flow. It logs a request event with a fresh random
 * id, then dispatches on the response's data state to a loading-cancel, error or success callback.
 * Each callback is built around the view model and this one response.
 */
package app.premium.upgrade

import app.locator.AddressLookupAction
import app.pass.ReceiptExportLambda
import tracing.TraceContext
import app.screen.compose.internalHandle
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID
import premium.enrollment.PremiumEnrollmentFeeState

class GarriRiaResultCollector(
    private val viewModel: PremiumUpgradeViewModel
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val response = value

        // A new UUID is made per emission, so repeated emissions of one request log distinct ids.
        TraceContext.analyticsLogger.logEvent(
            "Premium Upgrade Fees API Request",
            UUID.randomUUID().toString()
        )
        (response.data as PremiumEnrollmentFeeState?)?.dataState?.let { dataState ->
            dataState.internalHandle(
                onLoadingCancel = AddressLookupAction(
                    viewModel = viewModel,
                    resource = response
                ),
                onError = ReceiptExportLambda(
                    resource = response,
                    viewModel = viewModel
                ),
                onSuccess = FeeResponseHandler(
                    viewModel = viewModel,
                    resource = response
                )
            )
        }
    }
}
