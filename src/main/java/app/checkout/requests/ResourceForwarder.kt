/*
 * A collector that re-emits every payment store resource it receives into another collector, so
 * one flow can be collected straight into an enclosing emitter.
 */
package app.checkout.requests

import com.galberio.mobile.android.util.Resource
import paymentdata.PaymentStoreData
import kotlinx.coroutines.flow.FlowCollector

class ResourceForwarder(private val downstream: FlowCollector<Resource<PaymentStoreData>>) : FlowCollector<Resource<PaymentStoreData>> {
    override suspend fun emit(value: Resource<PaymentStoreData>) {
        downstream.emit(value)
    }
}
