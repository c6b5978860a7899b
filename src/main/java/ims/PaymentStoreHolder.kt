/*
 * A DataStateHolder subtype for payment store results; its argument defaults to an empty response.
 */
package ims

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

class PaymentStoreHolder(paymentStoreResponse: PaymentStoreResponse? = PaymentStoreResponse())
    : BaseState()
