/*
 * Implements AuthorizationApi by passing the cart id, cookie and request straight to
 * PaymentAuthorizationService and returning its flow unchanged, so every loading, success and
 * error state comes from that service.
 */
package app.checkout.requests

import paymentdata.GooglePayAuthData
import app.service.contract.PaymentAuthorizationService
import com.galberio.mobile.android.payment.checkout.model.PaymentAuthorizationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

internal class AuthorizationApiAdapter(
    private val service: PaymentAuthorizationService,
) : AuthorizationApi {
    override fun authorizePayment(
        cartId: String,
        cookie: String,
        authData: PaymentAuthorizationRequest,
    ): Flow<Resource<GooglePayAuthData>> = service.authorizePayment(cartId, cookie, authData)
}
