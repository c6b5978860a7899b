/*
 * Collects payment-method results and records in a caller-supplied BooleanRef whether any returned
 * payment is a card. Errors are logged, and loading states leave the ref unchanged.
 */
package app.onboarding2

import app.di.LogHelper
import paymentmethods.PaymentMethodsResponse
import app.support.Logger2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class PaymentMethodsCollector<T>(
    private val hasCardPayment: Ref.BooleanRef
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        when (value) {
            is Resource.Success -> {
                val response = value.data as PaymentMethodsResponse?
                val payments = response?.paymentMethodResponse?.payments.orEmpty()

                Logger2.debug("Onboarding: Payment Method = ${payments.size}")

                // The type match ignores case, so "card" and "CARD" both count; null data or an
                // empty payment list sets false, overwriting any earlier true.
                hasCardPayment.element =
                    payments.any { it.type.equals("Card", true) }
            }

            is Resource.Error -> {
                LogHelper.logMessage(
                    "Onboarding: Payment methods API error - ",
                    value.message
                )
            }

            is Resource.Loading -> Unit
        }
    }
}
