/*
 * Builds the checkout payment flows: a payment GUID lookup, and a chain that initializes a payment
 * and then submits it, with a variant that also authorizes a submitted payment. Initialization
 * emissions are mapped by their dataState. LOADING and ERROR become fresh PaymentMethodDataState
 * resources. SUCCESS takes the session cookie from the response's Set-Cookie headers and starts
 * the submit call, whose emissions go straight downstream through ResourceForwarder2. The cookie
 * is held in a local variable for each call, written before the submit and read later by
 * authorization. Thrown exceptions are logged and end the flow with a single Error.
 */
package app.checkout.requests

import app.auth2.AuthRepository
import app.compose.slots.getCountryCodeOrDefault
import paymentdata.PaymentStoreData as PaymentMethodDataState
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import app.support.TokenProvider
import app.support.TransIdGenerator
import app.support.SessionCookieFinder
import app.support.getTruncatedClassName
import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentAuthorizationRequest
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import tracing.TraceContext.AnalyticsLoggerHolder

/**
 * Builds the payment flows. Building a [Flow] makes no call – the calls only
 * start when the returned flow is collected.
 */
class PaymentInitRepository(
    private val authorizationApi: AuthorizationApi,
    private val paymentInitApi: PaymentInitApi,
    private val gateway: PaymentSubmitter,
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
) : PaymentFlowFactory {

    /** The user's payment GUID (get_guid): loading, then the answer with its state. */
    override fun execute(): Flow<Resource<DataStateHolder?>> = flow {
        // The first emission is always Loading, sent before the token is read or the request is
        // made.
        emit(Resource.Loading(PaymentMethodDataState().apply { dataState = DataState.LOADING }))
        val result = api.callApi {
            // The token is read inside the call block when the flow is collected, so each
            // collection sends whatever token is stored at that moment, formatted as tokenType, a
            // space, then accessToken.
            val token = TokenProvider.TokenStoreReader.readToken(dataStore = dataStore)
            api.apiService.getPaymentGuid(mapOf("Content-Type" to "application/json", "transactionSrc" to "MOBILE",
                "transId" to TransIdGenerator.generateTransId(), "Authorization" to "${token.tokenType} ${token.accessToken}"))
        }
        val data = PaymentMethodDataState(result.data).apply {
            // SUCCESS needs both a Success resource and status 1; for example, a Success whose
            // data has status 0, or whose data is null, is marked ERROR.
            dataState = if (result is Resource.Success && result.data?.status == 1) DataState.SUCCESS else DataState.ERROR
        }
        // Errors keep the call result's response code, message and error code, wrapping the data
        // in an ERROR state.
        emit(if (data.dataState == DataState.SUCCESS) Resource.Success(data) else Resource.Error(result.responseCode, data, result.message, result.errorCode))
    }

    override fun createPaymentFlow(
        transactionId: String,
        cartId: String,
        email: String,
        paymentMethod: Payment,
    ): Flow<Resource<PaymentMethodDataState>> {
        // Set inside the collect lambda; it becomes an empty string when the response has no
        // headers or no session cookie is found.
        var sessionCookie = ""

        // Only the request is built here from transactionId; the submit call later uses the
        // transaction id returned by initialization, not this argument.
        val initFlow = paymentInitApi.initializePayment(PaymentInitializationRequest(transactionId))

        return flow {
            // Each initialization emission is checked against the three states; an emission with
            // null data matches none of them and emits nothing.
            initFlow.collect { data ->
                if (data.data?.dataState == DataState.LOADING) {
                    emit(
                        Resource.Loading(
                            PaymentMethodDataState().apply {
                                dataState = DataState.LOADING
                            },
                        ),
                    )
                }
                if (data.data?.dataState == DataState.SUCCESS) {
                    // The cookie of the initialization response is sent with the submit call.
                    sessionCookie = data.headers?.values("Set-Cookie")
                        ?.let { SessionCookieFinder.findSessionCookie(it) }
                        .orEmpty()

                    // A missing options object or a missing flag means the payment is not stored.
                    val storePaymentMethod = paymentMethod.options?.storePaymentMethod ?: false
                    // The options flag wins only when it is true; otherwise the payment's own
                    // makeDefault is used, so options false with makeDefault true gives true.
                    val makeDefault = if (paymentMethod.options?.defaultPaymentMethod == true) {
                        paymentMethod.options!!.defaultPaymentMethod
                    } else {
                        paymentMethod.makeDefault
                    }
                    // The resolved default flag travels inside these options, which is why the
                    // rebuilt Payment sets makeDefault to false.
                    val options = Options(
                        transactionId = data.data?.response?.transactionId,
                        cpcType = "CPC",
                        widgetType = "cpcWidget",
                        fromWidget = true,
                        defaultPaymentMethod = makeDefault,
                        storePaymentMethod = storePaymentMethod,
                        cartId = cartId,
                        email = email,
                    )

                    // An absent transaction id in the response is sent as an empty string. Every
                    // submit emission, in any state, is passed to this flow's collector unchanged.
                    gateway.submitPayment(
                        data.data?.response?.transactionId ?: "",
                        sessionCookie,
                        Payment(
                            billingAddress = paymentMethod.billingAddress,
                            options = options,
                            key = paymentMethod.key,
                            type = paymentMethod.type,
                            cardType = paymentMethod.cardType,
                            cvv = paymentMethod.cvv,
                            cardNumber = paymentMethod.cardNumber,
                            expiryMonth = paymentMethod.expiryMonth,
                            expiryYear = paymentMethod.expiryYear,
                            makeDefault = false,
                            wwcr = paymentMethod.wwcr,
                            paymentMediaTypeCode = paymentMethod.paymentMediaTypeCode,
                            chargeTypeCode = paymentMethod.chargeTypeCode,
                            countryCode = getCountryCodeOrDefault(paymentMethod),
                            loadedPaymentProfile = paymentMethod.loadedPaymentProfile,
                            upsAccountNumber = paymentMethod.upsAccountNumber,
                            email = paymentMethod.email,
                            billingAgreementId = paymentMethod.billingAgreementId,
                            payerId = paymentMethod.payerId,
                            accountName = paymentMethod.accountName,
                        ),
                    ).collect(ResourceForwarder2(this))
                }
                // The error carries the initialization response code but a fresh state object with
                // no response data.
                if (data.data?.dataState == DataState.ERROR) {
                    emit(
                        Resource.Error(
                            data.responseCode,
                            PaymentMethodDataState().apply {
                                dataState = DataState.ERROR
                            },
                        ),
                    )
                }
            }
        }.catch { t ->
            AnalyticsLoggerHolder.current()?.logError(
                this.getTruncatedClassName(),
                t,
            )
            // catch handles only upstream exceptions, from initialization, cookie lookup or
            // submit. Logging is skipped when no logger is current, and the flow then ends after
            // this one Error, which has no response code.
            emit(
                Resource.Error(
                    null,
                    PaymentMethodDataState().apply {
                        dataState = DataState.ERROR
                    },
                ),
            )
        }
    }

    /**
     * Runs the same initialization and submit as createPaymentFlow, then authorizes against bookId
     * each submit result whose state is SUCCESS.
     */
    override fun createPaymentFlowWithOptions(
        transactionId: String,
        cartId: String,
        returnUrl: String,
        bookId: String,
        email: String,
        paymentMethod: Payment,
    ): Flow<Resource<PaymentMethodDataState>> {
        // Written by the inner flow when initialization succeeds and read by the outer flow for
        // authorization. The write always comes before any submit result arrives, because both
        // flows run in the collecting coroutine.
        var sessionCookie = ""

        val initFlow = paymentInitApi.initializePayment(PaymentInitializationRequest(transactionId))

        // Initializes the payment and submits it with the session cookie.
        val submittedFlow: Flow<Resource<PaymentMethodDataState>> = flow {
            initFlow.collect { data ->
                if (data.data?.dataState == DataState.LOADING) {
                    emit(
                        Resource.Loading(
                            PaymentMethodDataState().apply {
                                dataState = DataState.LOADING
                            },
                        ),
                    )
                }
                if (data.data?.dataState == DataState.SUCCESS) {
                    sessionCookie = data.headers?.values("Set-Cookie")
                        ?.let { SessionCookieFinder.findSessionCookie(it) }
                        .orEmpty()

                    // Unlike createPaymentFlow, paymentMethod is passed through as given, without
                    // rebuilding its options or clearing makeDefault.
                    gateway.submitPayment(
                        data.data?.response?.transactionId ?: "",
                        sessionCookie,
                        paymentMethod,
                    ).collect(ResourceForwarder2(this))
                }
                if (data.data?.dataState == DataState.ERROR) {
                    emit(
                        Resource.Error(
                            data.responseCode,
                            PaymentMethodDataState().apply {
                                dataState = DataState.ERROR
                            },
                        ),
                    )
                }
            }
        }

        // Authorizes a successfully submitted payment.
        return flow {
            // Submit results that are not SUCCESS, including Loading and Error, pass through
            // unchanged.
            submittedFlow.collect { result ->
                if (result.data?.dataState == DataState.SUCCESS) {
                    // The reference sent for authorization is the email. Its Loading states are
                    // dropped, and an Error replaces the submit result with an ERROR state
                    // carrying the authorization response code. Any other emission re-emits the
                    // submit result rather than the authorization data, once for each such
                    // emission.
                    authorizationApi.authorizePayment(
                        bookId,
                        sessionCookie,
                        PaymentAuthorizationRequest(reference = email, countryCode = getCountryCodeOrDefault(paymentMethod)),
                    ).collect { authorization ->
                        when (authorization) {
                            is Resource.Error -> emit(
                                Resource.Error(
                                    authorization.responseCode,
                                    PaymentMethodDataState().apply {
                                        dataState = DataState.ERROR
                                    },
                                ),
                            )
                            is Resource.Loading -> Unit
                            else -> emit(result)
                        }
                    }
                } else {
                    emit(result)
                }
            }
        }.catch { t ->
            AnalyticsLoggerHolder.current()?.logError(
                this.getTruncatedClassName(),
                t,
            )
            // As in createPaymentFlow, only upstream exceptions reach here, now including those
            // from authorization, and the flow ends with a single Error whose response code is
            // null.
            emit(
                Resource.Error(
                    null,
                    PaymentMethodDataState().apply {
                        dataState = DataState.ERROR
                    },
                ),
            )
        }
    }
}
