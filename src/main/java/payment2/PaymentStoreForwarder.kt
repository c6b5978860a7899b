package payment2

import paymentdata.PaymentStoreData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards Resource<PaymentStoreData> emissions from a source flow to [outer] unchanged.
 * Used to delegate the payment-submission flow result to the collection job's outer collector.
 */
class PaymentStoreForwarder(
    private val outer: FlowCollector<Resource<PaymentStoreData>>,
) : FlowCollector<Resource<PaymentStoreData>> {
    /**
     * Passes every value through unchanged, including Loading and Error.
     */
    override suspend fun emit(value: Resource<PaymentStoreData>) = outer.emit(value)
}
