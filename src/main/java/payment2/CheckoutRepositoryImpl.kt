/*
 * Supplies payment flows. createPayment chains payment initialization, payment submission and
 * digital wallet authentication into one flow. A local shared by two flow builders carries the
 * session cookie from the init response to the later calls. getEWalletConfig emits loading and
 * then the API answer, turning thrown exceptions into an error resource, while createPayment's
 * exceptions are only logged.
 */
package payment2

import app.auth2.AuthRepository
import app.checkout.requests.PaymentInitApi
import app.checkout.requests.PaymentSubmitter
import app.compose.slots.getCountryCodeOrDefault
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.SessionCookieFinder
import app.support.TokenProvider
import app.support.TransIdGenerator
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse
import com.galberio.mobile.android.util.Resource
import paymentdata.GooglePayAuthData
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
    private val locationsAction: GooglePayAuthRepository,
    private val api: AuthRepository,
    private val dataStore: DataStoreManager
) : PaymentService {

    override fun fetchPaymentInit(code: String, authId: String?): Flow<Resource<DataStateHolder>> {
        // A null authId is sent as an empty string.
        return apiService.fetchSessionFlow(code, authId.orEmpty())
    }

    override fun createPayment(
        paymentId: String,
        authId: String,
        currency: String,
        amount: Double,
        returnURL: String,
        requestDTO: Payment
    ): Flow<Resource<out DataStateHolder>> {
        // Written in authFlow and read in paymentFlow. Because paymentFlow collects authFlow, the
        // cookie is set before any submit emission reaches the wallet step. Every collection of
        // the returned flow reuses this variable.
        var authIdTempHolder: String = ""

        val initFlow = paymentService.initializePayment(PaymentInitializationRequest(paymentId))

        // Each successful initialization stores the payment under the session's cookie, and all of
        // its emissions are forwarded.
        val authFlow = flow {
            initFlow.collect { res ->
                when (res.data?.dataState) {
                    DataState.SUCCESS -> {
                        // Empty when the response has no headers or the finder finds no session
                        // cookie.
                        authIdTempHolder = res.headers?.values("Set-Cookie")?.let { SessionCookieFinder.findSessionCookie(it) }.orEmpty()
                        emitAll(dataService.submitPayment(res.data?.response?.transactionId.orEmpty(), authIdTempHolder, requestDTO))
                    }
                    // Init errors become an error resource with the response code and a new
                    // PaymentStoreData set to ERROR. Loading and other states emit nothing.
                    DataState.ERROR -> emit(Resource.Error(res.responseCode, paymentdata.PaymentStoreData().apply { dataState = DataState.ERROR }))
                    else -> Unit
                }
            }
        }

        // Runs after authFlow: a stored payment is authorized as a digital wallet payment under
        // the cookie captured from the init response; other states pass through.
        val paymentFlow: Flow<Resource<out DataStateHolder>> = flow {
            authFlow.collect {
                // Non-SUCCESS resources pass through unchanged. A SUCCESS one is replaced by the
                // wallet auth flow, with the amount in hundredths rounded, so 19.99 becomes 1999,
                // and the caller's authId as reference.
                if (it.data?.dataState != DataState.SUCCESS) emit(it) else emitAll(locationsAction.authenticateDigitalWallet(
                    it.data?.response?.meta?.transactionId.orEmpty(), authIdTempHolder, DigitalWalletAuthRequest(
                        amount = Math.round(amount * 100), currency = currency, reference = authId,
                        countryCode = getCountryCodeOrDefault(requestDTO), googlePayToken = requestDTO.googlePayToken)))
            }
        }

        // Logs upstream exceptions and emits nothing more, so collectors see the flow complete
        // without an error resource.
        return paymentFlow.catch { e ->
            TraceContext.AnalyticsLoggerHolder.instance()?.logError(this.getTruncatedClassName(), e)
        }
    }

    /** The digital wallets' settings for [country]: loading, then the answer. */
    override fun getEWalletConfig(country: String): Flow<Resource<EWalletConfigResponse>> = flow {
        emit(Resource.Loading())
        emit(api.callApi {
            val token = TokenProvider.TokenStoreReader.readToken(dataStore = dataStore)
            // Built per collection with a new transId and an Authorization value of token type and
            // access token joined by a space.
            api.apiService.getEWalletConfig(mapOf("Content-Type" to "application/json", "transactionSrc" to "MOBILE",
                "transId" to TransIdGenerator.generateTransId(), "Authorization" to "${token.tokenType} ${token.accessToken}"), country)
        })
    }.catch { e ->
        TraceContext.AnalyticsLoggerHolder.instance()?.logError(this.getTruncatedClassName(), e)
        // When anything upstream throws, a collector sees Loading followed by this error, whose
        // message may be null.
        emit(Resource.Error(message = e.localizedMessage))
    }
}
