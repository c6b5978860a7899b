/*
 * Builds a shipment rating request from the package details and streams its result into the view
 * model. invoke assembles the request first, then collects the rate use case's flow in
 * viewModelScope, so collection ends when the view model is cleared. Each emitted state goes
 * through handleDataState to the loading, alert or rate-update handler, with the listener passed
 * along.
 */
package app.shipping.ui

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import app.screen.compose.handleDataState as handle
import kotlinx.coroutines.launch
import app.shipping.address.RateResponseHandler
import support.applyOptionsToRequest
import support.buildRatingRequest

class RequestShipmentRating(
    val details: ShipmentPackageDetails,
    val viewModel: ShipToViewModel,
    val listener: RateResponseHandler
) {
    operator fun invoke() {
        // The auto-applied domestic promo code wins, then the applied alias, else an empty string.
        val promoCode = details.autoApplyDomesticPromoCode
            ?: details.appliedOptions?.appliedPromoCodeAlias.orEmpty()
        // Null when no service card is selected; passed on as is.
        val isSaturday = details.selectedServiceCardItem?.saturdayDelivery
        val rawRequest = buildRatingRequest(
            details,
            details.selectedValroRen.accountNumber,
            promoCode
        )
        val request = applyOptionsToRequest(
            rawRequest,
            details.appliedOptions ?: AppliedOptions(),
            isSaturday
        )

        viewModel.viewModelScope.launch {
            // Emissions with no data or data state trigger no handler.
            viewModel.shippingRateUseCase(request)
                .collect { resource ->
                    resource.data?.dataState?.handle(
                        { viewModel.onRateLoading() },
                        { viewModel.setAlertEffect(resource, listener) },
                        { viewModel.updateRateResponse(resource, listener) }
                    )
                }
        }
    }
}
