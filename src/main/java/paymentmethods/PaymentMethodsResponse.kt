package paymentmethods

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse

/**
 * What the payment-methods service answered, with the request's [DataStateHolder.dataState],
 * message and error code.
 */
class PaymentMethodsResponse(@JvmField var paymentMethodResponse: GetPaymentMethodResponse? = null) : DataStateHolder()
