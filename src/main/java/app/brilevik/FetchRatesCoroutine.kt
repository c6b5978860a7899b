package app.brilevik

import androidx.lifecycle.viewModelScope
import app.compose.slots.describeSignature
import app.payment.cards2.reportError
import app.payment.rating.ShipmentRatingState
import app.screen.compose.DataStateHandler
import app.support.parseDigits
import tracing.TraceContext
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects rating results for one additional option; option is passed through to the success,
 * failure and error paths so callers know which option the result belongs to.
 */
private suspend fun FetchRatesCoroutine(
    viewModel: ShipOptionsViewModel,
    request: ShipmentRatingRequest,
    option: Int
) {
    // Each emitted Resource is handled on its own; emissions whose data is not a
    // ShipmentRatingState or has no dataState are dropped without any callback.
    viewModel.shipRateUseCase.execute(request).collect(object : FlowCollector<Resource<*>?> {
        override suspend fun emit(value: Resource<*>?) {

            val resource = value
            val state = resource?.data as ShipmentRatingState?
            val dataState = state?.dataState ?: return
            // Exactly one of the three branches runs per emission, chosen by the dataState.
            DataStateHandler.handle(
                dataState,
                onSuccess = { viewModel.onRatesSuccess(value) },
                onError = {
                    viewModel.onRatesFailure(value, option)
                },
                onError = {
                    @Suppress("UNCHECKED_CAST") val errorResource = value as Resource<*>
                    @Suppress("UNCHECKED_CAST") val errorShipmentRating = value.data as ShipmentRatingState
                    viewModel.status.value = errorShipmentRating.dataState
                    viewModel.viewModelScope.launch {
                        // Launched in viewModelScope so sending the error event does not hold up
                        // the trace logging below.
                        sendErrorEvent(
                            viewModel, option, errorResource, errorShipmentRating
                        )
                    }
                    // Trace name tells which additional option the failed request was for
                    var traceName = when (option) {
                        -1 -> "ADDITIONAL_OPTIONS_DEFAULT"
                        // Options map to fixed trace names; any value other than -1 to 7 gives an
                        // empty trace name.
                        1 -> "PACKAGE_REDIRECTS"
                        2 -> "OFFSET_CARBON_IMPACTS"
                        3 -> "PACKAGE_PROTECTION"
                        4 -> "SIGNATURE_OPTIONS"
                        5 -> "PROMO_CODE"
                        6 -> "RATE_VALIDATION"
                        7 -> "PACKAGE_ID"
                        else -> ""
                    }
                    if (option == 4 && viewModel.appliedOptionsView.value.isSignatureApplied)
                        traceName = traceName + " | " +
                            describeSignature(viewModel.appliedOptionsView.value.appliedSignature)
                    if (option == 3 && viewModel.appliedOptionsView.value.isPackageProtectionApplied) traceName =
                        traceName + " | " + viewModel.appliedOptionsView.value.packageProtectionValue
                    TraceContext.current()
                        ?.logBrilevikOptionRequestError("Brilevik Option Request Error", traceName)
                    TraceContext.current()?.logBrilevikOptionRequestError(
                        "Brilevik Option Request Error",
                        "STP: ${viewModel.appliedOptionsView.value.totalPrice} | BSP: ${viewModel.appliedOptionsView.value.servicePrice}"
                    )
                    val trace = TraceContext.current()?.startChildTrace("Brilevik Rates Request")
                    trace?.setError(
                        errorShipmentRating.errorCode?.parseDigits() ?: -1,
                        "Brilevik Rates Request Error"
                    )
                    trace?.reportError(
                        message = (errorShipmentRating.message ?: "").ifEmpty { "failed".uppercase() },
                        traceName = "Brilevik Rates Request Error",
                    )
                    trace?.close()
                },)
        }
    })
}
