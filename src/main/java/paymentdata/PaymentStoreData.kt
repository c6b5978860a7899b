package paymentdata

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

/**
 * What the payment service answered to a stored, changed or removed payment method, with the
 * request's [DataStateHolder.dataState], message and error code.
 */
class PaymentStoreData(@JvmField var response: PaymentStoreResponse? = null) : DataStateHolder()
