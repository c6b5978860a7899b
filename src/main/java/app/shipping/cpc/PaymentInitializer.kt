/*
 * Contract for starting a card payment. invoke takes country, currency, language, the payment and
 * a CVV, and returns a flow of payment-store resources. initialize forwards its five arguments to
 * invoke in the order given.
 */
package app.shipping.cpc

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import paymentdata.PaymentStoreData

interface PaymentInitializer {
    operator fun invoke(
        currentCountry: String,
        currentCurrency: String,
        currentLang: String,
        payment: Payment,
        cvv: String
    ): Flow<Resource<PaymentStoreData>>

    fun initialize(appId: String, userId: String, iobb: String, payment: Payment, cardNumber: String) =
        invoke(appId, userId, iobb, payment, cardNumber)
}
