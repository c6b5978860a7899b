/*
 * Wires a payment initialization flow to the payment store step, emitting every resulting
 * PaymentStoreData into the receiver collector.
 */
package app.checkout.requests

import paymentdata.PaymentInitData
import paymentdata.PaymentStoreData
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collects the payment init flow and hands every value to a [PaymentInitCollector]
 * that emits into this collector.
 */
suspend fun FlowCollector<Resource<PaymentStoreData>>.PaymentInitFlowLambda(
    source: Flow<Resource<PaymentInitData>>,
    cookies: Ref.ObjectRef<String?>,
    repository: PaymentInitRepository,
    payment: Payment,
    accountNumber: String,
    referenceId: String,
    returnUrl: String
) {
    // The receiver is passed as downstream, so every store result from the nested submit flows
    // also reaches it. The call returns only after the source and each submit flow have completed,
    // and exceptions from either propagate.
    source.collect(
        PaymentInitCollector(
            this@PaymentInitFlowLambda,
            cookies,
            repository,
            payment,
            accountNumber,
            referenceId,
            returnUrl
        )
    )
}
