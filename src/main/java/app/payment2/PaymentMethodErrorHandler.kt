/*
 * Catch handler for the payment-methods flow: it emits an Error resource carrying a fresh
 * PaymentMethodsResponse marked ERROR, then logs the throwable, so the flow ends in an ERROR state
 * and does not propagate the exception.
 */
package app.payment2

import logging.ErrorLogger as Logger4
import paymentmethods.PaymentMethodsResponse
import app.screen.compose.DataState
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<PaymentMethodsResponse?>>,
        error: Throwable
    ) {
        val result = PaymentMethodsResponse()
        result.dataState = DataState.ERROR
        collector.emit(Resource.Error(data = result))
        Logger4.d(error.getTruncatedClassName(), error)
    }
}
