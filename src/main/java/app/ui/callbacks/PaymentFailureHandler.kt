/*
 * Records a failed card payment store call in the view model's payment store state and then logs
 * it. It runs with no arguments as a () -> Unit.
 */
package app.ui.callbacks

import app.checkout3.PaymentStoreResponseState
import app.checkout3.copy
import paymentdata.PaymentStoreData
import app.support.ErrorMessageTables
import app.support.Logger2 as AppLogger
import com.galberio.mobile.android.util.Resource

/**
 * Handler class for CPC payment store API failure
 *
 */
class PaymentFailureHandler(private val viewModel: WelviNixSubmitter, private val resource: Resource<*>) : () -> Unit
{
    override fun invoke()
    {
        val state = PaymentStoreResponseState()
        // Throws if the resource data is null or is not PaymentStoreData.
        val response = resource.data as PaymentStoreData
        state.message = response.message
        state.dataState = response.dataState
        state.errorCode = resource.errorCode
        // Both error resource ids come from the resource's error code, not from the response.
        state.pickupErrorResId =  ErrorMessageTables.findPickupErrorResId(resource.errorCode)
        state.shipmentErrorResId = ErrorMessageTables.findShipmentErrorResId(resource.errorCode)

        // The result of copy(state) on the current value replaces the mutable state.
        viewModel.mutablePaymentStoreState.value = viewModel.paymentStoreState.value.copy(state)

        val error = (resource.data as PaymentStoreData).message ?: ""
        // A null or empty message is logged as FAILED.
        val message = error.ifEmpty { "failed".uppercase() }
        AppLogger.logError("Shipping Payment CPC Store API Request Failure-", message)
    }
}
