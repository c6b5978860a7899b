/*
 * Wires a payment store flow to the authorization step, emitting every resulting GooglePayAuthData
 * into the receiver collector.
 */
package app.checkout.requests

import paymentdata.GooglePayAuthData
import paymentdata.PaymentStoreData
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collects the payment store flow and hands every value to a [PaymentAuthCollector]
 * that emits into this collector.
 */
suspend fun FlowCollector<Resource<GooglePayAuthData>>.PaymentAuthFlowLambda(
    source: Flow<Resource<PaymentStoreData>>,
    repository: PaymentInitRepository,
    cookies: Ref.ObjectRef<String?>,
    payment: Payment,
    accountNumber: String,
    referenceId: String
) {
    // The receiver becomes the downstream of the new collector. This call returns only after the
    // source and every authorization flow it starts have completed, and any exception they throw
    // propagates to the caller.
    source.collect(
        PaymentAuthCollector(
            this@PaymentAuthFlowLambda,
            repository,
            cookies,
            payment,
            accountNumber,
            referenceId
        )
    )
}
