/*
 * Relays payment store results from the submit flow into a wrapped collector without changing
 * them.
 */
package app.checkout.requests

import paymentdata.PaymentStoreData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple pass-through forwarder that emits to the downstream collector.
 */
internal class PaymentInitForwarder(
    private val downstream: FlowCollector<Resource<PaymentStoreData>>
) : FlowCollector<Resource<PaymentStoreData>> {

    /**
     * Each value is passed on as received, in order, and this call suspends until the downstream
     * emit returns.
     */
    override suspend fun emit(value: Resource<PaymentStoreData>) {
        downstream.emit(value)
    }
}
