/*
 * Forwards each submitted resource unchanged to a downstream collector, so a submit flow's
 * emissions are collected straight into the enclosing payment flow.
 */
package app.checkout.requests

import paymentdata.PaymentStoreData as PaymentMethodDataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ResourceForwarder2(
    private val downstream: FlowCollector<Resource<PaymentMethodDataState>>,
) : FlowCollector<Resource<PaymentMethodDataState>> {

    override suspend fun emit(value: Resource<PaymentMethodDataState>) {
        downstream.emit(value)
    }
}
