/*
 * Session-store contract that authorizes a payment from a cookie, a header string and a request,
 * emitting Resource-wrapped GooglePayAuthData.
 */
package app.service.contract

import com.galberio.mobile.android.payment.checkout.model.PaymentAuthorizationRequest
import kotlinx.coroutines.flow.Flow

interface PaymentAuthorizationService : UserSessionStore {
    fun authorizePayment(cookie: String, headers: String, request: PaymentAuthorizationRequest): Flow<com.galberio.mobile.android.util.Resource<paymentdata.GooglePayAuthData>>
}
