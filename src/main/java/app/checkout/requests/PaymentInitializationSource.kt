package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import paymentdata.PaymentInitData

/** Opens a payment session: the first step before a card is stored, changed or removed. */
interface PaymentInitializationSource {
    fun initializePayment(request: PaymentInitializationRequest): Flow<Resource<PaymentInitData?>>
}
