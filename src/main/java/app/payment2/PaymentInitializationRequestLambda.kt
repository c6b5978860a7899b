package app.payment2

import app.support.AppConfig
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationResponse
import retrofit2.Response

/** The payment-session request of [repository], with the signed-in user's token; callApi runs it. */
internal class PaymentInitializationRequestLambda(
    private val request: PaymentInitializationRequest,
    private val repository: PaymentInitRepository,
) : suspend () -> Response<PaymentInitializationResponse> {
    override suspend fun invoke(): Response<PaymentInitializationResponse> {
        val accessToken = TokenProvider.getTokenData(repository.dataStore)
        val headers = mapOf(
            "Authorization" to "${accessToken.tokenType} ${accessToken.accessToken}",
            "Content-Type" to "application/json",
            "Accept" to "*/*",
            "transactionSrc" to "MOBILE",
            "transId" to TransIdGenerator.generateTransId(),
            "locale" to AppConfig.locale,
            "X-UPSCPC-REST-App-Id" to "YOUR_APP_ID"
        )
        return repository.api.apiService.initializePaymentSession(headers = headers, request = request)
    }
}
