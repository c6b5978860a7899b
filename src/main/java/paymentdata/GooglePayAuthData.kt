package paymentdata

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

/** The answer of a Google Pay authorisation (a payment store response) with the state of its request. */
class GooglePayAuthData(var paymentStoreResponse: PaymentStoreResponse? = null) : DataStateHolder()
