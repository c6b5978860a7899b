/*
 * Runs a two-step card payment: first an initialization request for the country, then, once that
 * succeeds, a submission of the card details using the returned transaction id and session cookie.
 * invoke wraps both steps in one cold flow. That flow turns each initialization state into a
 * payment-store Resource and relays every submission result through ForwardingCollector. A thrown
 * exception is logged to the analytics logger, when one is registered, and ends the flow without
 * an Error item.
 */
package app.shipping.cpc

import app.checkout.requests.PaymentInitApi
import app.checkout.requests.PaymentSubmitter
import app.compose.slots.getCountryCodeOrDefault
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.SessionCookieFinder
import app.support.getTruncatedClassName
import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import tracing.TraceContext
import paymentdata.PaymentStoreData
import java.util.Locale

class PaymentInitializerImpl(
    private val api: PaymentInitApi,
    private val cpcService: PaymentSubmitter
) : PaymentInitializer {

    override fun invoke(
        currentCountry: String,
        currentCurrency: String,
        currentLang: String,
        payment: Payment,
        cvv: String
    ): Flow<Resource<PaymentStoreData>> {
        // Only the country goes into the initialization request; currency, language, card fields
        // and CVV are used later, in the submission.
        val sourceFlow = api.initializePayment(
            PaymentInitializationRequest(currentCountry)
        )
        return flow<Resource<PaymentStoreData>> {
            // Each initialization item is checked against LOADING, SUCCESS and ERROR in turn; null
            // data or any other state emits nothing for that item.
            sourceFlow.collect { apiData ->
                val data = apiData.data

                if (data?.dataState == DataState.LOADING) {
                    val result = PaymentStoreData()
                    result.dataState = DataState.LOADING
                    emit(Resource.Loading(result))
                }

                // If there are no headers, or no session cookie among the Set-Cookie values, an
                // empty cookie is sent. The submission is collected inside this collect block, so
                // the initialization flow is not read further until the submission flow completes.
                if (data?.dataState == DataState.SUCCESS) {
                    // get the session cookie
                    val cookie = apiData.headers
                        ?.values("Set-Cookie")
                        ?.let(SessionCookieFinder::findSessionCookie)
                        .orEmpty()

                    Logger2
                        .log("Shipping Payment CPC Initialization API Request Successful")
                        .send()

                    // An empty transaction id is passed when the response is missing, while
                    // Options below keeps the raw, possibly null, value.
                    val tranxId = data.response?.transactionId.orEmpty()

                    // Example: options null and makeDefault true give defaultPaymentMethod true;
                    // options null and makeDefault false give false. storePaymentMethod falls back
                    // to false.
                    val options = Options(
                        defaultPaymentMethod = payment.options?.defaultPaymentMethod == true || payment.makeDefault,
                        transactionId = data.response?.transactionId,
                        cpcType = "CPC",
                        widgetType = "cpcWidget",
                        fromWidget = true,
                        storePaymentMethod = payment.options?.storePaymentMethod ?: false,
                        currency = currentCurrency,
                        locale = currentLang
                    )

                    // Unqualified names read the incoming payment's fields; makeDefault is sent as
                    // false, the CVV comes from the parameter and processingCountryCode is the
                    // current country.
                    with(payment) {
                        cpcService.submitPayment(
                            tranxId,
                            cookie,
                            Payment(
                                billingAddress = billingAddress,
                                options = options,
                                key = key,
                                type = type,
                                cardType = cardType,
                                cardNumber = payment.cardNumber,
                                makeDefault = false,
                                expiryMonth = expiryMonth,
                                expiryYear = expiryYear,
                                cvv = cvv,
                                paymentMediaTypeCode = paymentMediaTypeCode,
                                chargeTypeCode = chargeTypeCode,
                                countryCode = getCountryCodeOrDefault(payment),
                                processingCountryCode = currentCountry,
                                loadedPaymentProfile = loadedPaymentProfile,
                                wwcr = wwcr,
                                upsAccountNumber = upsAccountNumber,
                                email = email,
                                billingAgreementId = billingAgreementId,
                                payerId = payerId,
                                accountName = accountName,
                            ),
                        ).collect(ForwardingCollector(this@flow))
                    }
                }

                if (data?.dataState == DataState.ERROR) {
                    val result = PaymentStoreData()
                    result.dataState = DataState.ERROR

                    // A null or empty message is logged as FAILED. The message is only logged; the
                    // emitted Error carries just the response code and an ERROR-marked result.
                    apiData.message
                        .orEmpty()
                        .ifEmpty { "failed".uppercase(Locale.ROOT) }
                        .also { message -> Logger2.log("Shipping Payment CPC Initialization" +
                                " API Request Failure-$message").send() }

                    emit(Resource.Error(apiData.responseCode, result))
                }
            }
        }.catch { ex ->
            TraceContext.AnalyticsLoggerHolder.instance()
                ?.logException(this.getTruncatedClassName(), ex)
        }
    }
}
