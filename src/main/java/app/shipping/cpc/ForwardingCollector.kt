/*
 * Collector that forwards each emitted payment-store Resource unchanged to a wrapped target
 * collector. Each emit suspends for as long as the target's emit does.
 */
package app.shipping.cpc

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import paymentdata.PaymentStoreData

class ForwardingCollector(
    private val target: FlowCollector<Resource<PaymentStoreData>>
) : FlowCollector<Resource<PaymentStoreData>> {

    override suspend fun emit(value: Resource<PaymentStoreData>) {
        target.emit(value)
    }
}
