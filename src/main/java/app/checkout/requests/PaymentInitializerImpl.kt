/*
 * Starts a payment in two steps. First comes an initialization call keyed by the payment key and
 * the configured country; once it reports success, the payment is submitted through the requester
 * and every result is forwarded downstream. Loading and error states of the first call are
 * re-emitted as fresh store data carrying that state, and an upstream exception ends the flow with
 * one error resource.
 */
package app.checkout.requests

import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationRequest
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.SessionCookieFinder
import app.support.getTruncatedClassName
import app.ui.text.CardOperation
import app.screen.compose.DataState
import paymentdata.PaymentStoreData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import tracing.TraceContext
import com.galberio.mobile.android.payment.checkout.model.Options
import app.support.Logger2 as Logger

class PaymentInitializerImpl(
    private val paymentService: PaymentInitApi,
    private val requester: PaymentRequester
) : PaymentInitializer {
    override fun initializePayment(
        key: String,
        payment: Payment,
        operationType: CardOperation
    ): Flow<Resource<PaymentStoreData>> {
        // The country is read from the app configuration on each call rather than held in the
        // instance.
        val country = LocaleConfig.parseLocale(AppConfig.config).country
        val request = PaymentInitializationRequest(key, country)

        return paymentService.initializePayment(request).transform { resource ->
            val data = resource.data
            // The three checks are independent, so an item whose data is null, or in any other
            // state, emits nothing.
            if (data?.dataState == DataState.LOADING) {
                val loadingData = PaymentStoreData().apply { dataState = DataState.LOADING }
                emit(Resource.Loading(loadingData))
            }

            if (data?.dataState == DataState.SUCCESS) {
                val sessionCookie = resource.headers?.values("Set-Cookie")
                    ?.let {
                        SessionCookieFinder.findSessionCookie(it)
                    } ?: ""

                Logger.log("Shipping Payment CPC Initialization API Request Successful")

                // The requester gets an empty id when the response has none, while the options
                // below keep the raw, possibly null value.
                val transactionId = data.response?.transactionId ?: ""
                // storePaymentMethod and makeDefault are taken over from the original payment
                val preserveStore = payment.options?.storePaymentMethod == true
                // For example, absent options and makeDefault true give defaultPaymentMethod true,
                // and the new payment's own makeDefault is then set to false.
                val preserveDefault = (payment.options?.defaultPaymentMethod == true) || payment.makeDefault
                val options = Options(cpcType = "CPC", widgetType = "cpcWidget", fromWidget = true, defaultPaymentMethod = preserveDefault, storePaymentMethod = preserveStore, transactionId = data.response?.transactionId)
                val newPayment = Payment(billingAddress = payment.billingAddress, options = options, key = payment.key, type = payment.type, cardType = payment.cardType, cvv = payment.cvv, cardNumber = payment.cardNumber, expiryMonth = payment.expiryMonth, expiryYear = payment.expiryYear, makeDefault = false,
                    paymentMediaTypeCode = payment.paymentMediaTypeCode, chargeTypeCode = payment.chargeTypeCode)

                // Collecting inline suspends this item until the submission flow completes,
                // forwarding each of its resources; its exceptions reach the catch below.
                requester.requestPayment(transactionId, sessionCookie, newPayment, operationType).collect(ResourceForwarder(this))
            }

            if (data?.dataState == DataState.ERROR) {
                val errorData = PaymentStoreData().apply { dataState = DataState.ERROR }
                var statusText = resource.message ?: ""
                // The FAILED fallback is only for the log; the emitted error keeps the original,
                // possibly null, message.
                if (statusText.isEmpty()) statusText = "failed".uppercase()
                Logger.log("Shipping Payment CPC Initialization API Request Failure-" + statusText)
                emit(Resource.Error(resource.responseCode, errorData, resource.message, resource.errorCode))
            }
        }.catch { e ->
            TraceContext.getInstance()?.recordException(getTruncatedClassName(this), e)
            // Upstream exceptions are traced when a trace context exists and become a single error
            // with no response or error code; exceptions thrown downstream are not caught here.
            val errorData = PaymentStoreData().apply { dataState = DataState.ERROR }
            emit(Resource.Error(null, errorData, e.message, null))
        }
    }
}
