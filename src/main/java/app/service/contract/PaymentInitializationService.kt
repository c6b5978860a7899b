/*
 * Session-store contract that starts a payment from its request; the result Flow is untyped.
 */
package app.service.contract

import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import kotlinx.coroutines.flow.Flow

interface PaymentInitializationService : UserSessionStore {
    fun initializePayment(request: PaymentInitializationRequest): Flow<*>
}
