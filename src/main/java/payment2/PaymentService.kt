package payment2

import com.galberio.mobile.android.payment.checkout.model.Payment
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource

/**
 * Payment calls; createPayment returns a typed Flow of resources rather than a plain Flow<*>.
 */
interface PaymentService {
    fun fetchPaymentInit(returnUrl: String, cancelUrl: String?): Flow<*>
    fun createPayment(
        token: String,
        cookie: String,
        id: String,
        total: Double,
        currencyCode: String,
        payment: Payment
    ): Flow<Resource<out app.screen.compose.DataStateHolder>>

    /** The digital wallets' settings for a country. */
    fun getEWalletConfig(country: String): Flow<Resource<com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse>>
}
