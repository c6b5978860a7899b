package payment2

import app.checkout.requests.PaymentInitApi
import app.checkout.requests.PaymentSubmitter
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import googlepay.SessionFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.support.getTruncatedClassName
import tracing.TraceContext

class CheckoutRepositoryImpl(
    private val apiService: SessionFlowProvider,
    private val paymentService: PaymentInitApi,
    private val dataService: PaymentSubmitter,
    private val locationsAction: GooglePayAuthRepository
) : PaymentService {

    /**
     * Returns the session flow from apiService unchanged; code and authId are passed through with
     * no checks here.
     */
    override fun fetchPaymentInit(code: String, authId: String): Flow<PaymentInitResponse?> {
        return apiService.fetchSessionFlow(code, authId)
    }

    override fun createPayment(
        paymentId: String,
        authId: String,
        currency: String,
        amount: Double,
        returnURL: String,
        requestDTO: Payment
    ): Flow<GooglePayResponseDTO?> {
        var authIdTempHolder: String = ""

        val initFlow = paymentService.initializePayment(PaymentInitializationRequest(paymentId))

        // Each result of the initialization flow is turned into the GraphQL auth flow, and all of
        // its emissions are forwarded.
        val authFlow = flow {
            initFlow.collect { res ->
                authIdTempHolder = res?.authId.toString()
                // requestDTO is changed in place, so the same Payment object is also what
                // authorizePayment gets later.
                requestDTO.authId = authId
                emitAll(locationsAction.postGraphQLAuth(paymentId, authId, currency, requestDTO))
            }
        }

        // Runs after authFlow: every auth emission is passed to authorizePayment together with the
        // authId captured from the init response.
        val paymentFlow = flow {
            authFlow.collect {
                emitAll(locationsAction.authorizePayment(it, amount, authIdTempHolder, returnURL, requestDTO))
            }
        }

        // Errors from any stage are logged and the flow then completes without emitting, so
        // collectors see an empty flow instead of an exception.
        return paymentFlow.catch { e ->
            TraceContext.AnalyticsLoggerHolder.instance()?.logError(this.getTruncatedClassName(), e.fillInStackTrace())
        }
    }
}
