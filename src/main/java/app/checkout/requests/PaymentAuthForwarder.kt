/*
 * Re-emits authorization results into a wrapped collector without changing them.
 */
package app.checkout.requests

import paymentdata.GooglePayAuthData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple pass-through forwarder for GooglePayAuthData.
 */
internal class PaymentAuthForwarder(
    private val downstream: FlowCollector<Resource<GooglePayAuthData>>
) : FlowCollector<Resource<GooglePayAuthData>> {

    /**
     * Nothing is filtered or mapped, so each item reaches downstream as it arrives, in the same
     * order.
     */
    override suspend fun emit(value: Resource<GooglePayAuthData>) {
        downstream.emit(value)
    }
}
