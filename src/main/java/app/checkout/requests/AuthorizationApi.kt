/*
 * Declares the call that authorizes a payment for a cart, returning a flow of resources that
 * carries the authorization data.
 */
package app.checkout.requests

import paymentdata.GooglePayAuthData
import com.galberio.mobile.android.payment.checkout.model.PaymentAuthorizationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface AuthorizationApi {
    fun authorizePayment(
        cartId: String,
        cookie: String,
        authData: PaymentAuthorizationRequest,
    ): Flow<Resource<GooglePayAuthData>>
}
