/*
 * Collects a shipment rating flow for one additional option and reacts to each emitted state
 * through DataStateHandler. The loading and success branches go to action objects that are built
 * from the view model and the raw emission. The error branch stores the state and launches an
 * error event. It then writes trace logs with the option name and the applied total and service
 * prices.
 */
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
 * Suspends until the use case's rating flow completes; option is an additional-option code, with
 * -1 used for the default request.
 */
internal suspend fun FetchRatesCoroutine(
    viewModel: ShipOptionsViewModel,
    request: ShipmentRatingRequest,
    option: Int
) {
    viewModel.shipRateUseCase.requestRating(request).collect(object : FlowCollector<Resource<*>?> {
        override suspend fun emit(value: Resource<*>?) {

            val resource = value
            // An emission whose value, data or dataState is null is skipped by the return below;
            // data of any type other than ShipmentRatingState throws ClassCastException here.
            val state = resource?.data as ShipmentRatingState?
            val dataState = state?.dataState ?: return
            DataStateHandler.handle(
                dataState,
                onLoading = { OnRatesSuccessAction(viewModel, value, 0).invoke() },
                onSuccess = {
                    OnRatesFailureAction(viewModel, value, option).invoke()
                },
                onError = {
                    @Suppress("UNCHECKED_CAST") val errorResource = value as Resource<ShipmentRatingState>
                    @Suppress("UNCHECKED_CAST") val errorShipmentRating = value.data as ShipmentRatingState
                    viewModel.status.value = dataState
                    viewModel.viewModelScope.launch {
                        // Launched rather than called directly, so the collector does not wait for
                        // the event; status has already been set by the time it is sent.
                        viewModel.sendErrorEvent(
                            option, errorResource, errorShipmentRating
                        )
                    }
                    // Trace name tells which additional option the failed request was for
                    var traceName = when (option) {
                        -1 -> "ADDITIONAL_OPTIONS_DEFAULT"
                        // Unmatched options get an empty name. Option 4 with a signature applied,
                        // and option 3 with package protection applied, get the signature
                        // description or protection value appended after " | ". The child trace
                        // then reports the digits of errorCode, or -1 when it is null, and the
                        // message, which falls back to FAILED when null or empty.
                        1 -> "PACKAGE_REDIRECTS"
                        2 -> "OFFSET_CARBON_IMPACTS"
                        3 -> "PACKAGE_PROTECTION"
                        4 -> "SIGNATURE_OPTIONS"
                        5 -> "PROMO_CODE"
                        6 -> "RATE_VALIDATION"
                        7 -> "PACKAGE_ID"
                        else -> ""
                    }
                    if (option == 4 && viewModel.appliedOptions.value.isSignatureApplied)
                        traceName = traceName + " | " +
                            viewModel.appliedOptions.value.appliedSignature.describeSignature()
                    if (option == 3 && viewModel.appliedOptions.value.isPackageProtectionApplied) traceName =
                        traceName + " | " + viewModel.appliedOptions.value.packageProtectionValue
                    TraceContext.current()
                        ?.logError(traceName, "Brilevik Option Request Error")
                    TraceContext.current()?.logError(
                        "STP: ${viewModel.appliedOptions.value.totalPrice} | BSP: ${viewModel.appliedOptions.value.servicePrice}",
                        "Brilevik Option Request Error"
                    )
                    val trace = TraceContext.current()?.startChildTrace("Brilevik Rates Request")
                    trace?.reportError(
                        errorShipmentRating.errorCode?.parseDigits() ?: -1,
                        "Brilevik Rates Request Error"
                    )
                    trace?.reportError(
                        message = (errorShipmentRating.message ?: "").ifEmpty { "failed".uppercase() },
                        name = "Brilevik Rates Request Error",
                    )
                    trace?.close()
                },)
        }
    })
}
