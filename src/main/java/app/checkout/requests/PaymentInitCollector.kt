/*
 * Handles each payment initialization result and produces payment store results downstream. On
 * success it stores the session cookie from the response headers in a shared Ref. It then submits
 * the payment with the initialization transaction id and relays that flow's results through a
 * PaymentInitForwarder. Loading and error states are mapped directly to PaymentStoreData.
 */
package app.checkout.requests

import paymentdata.PaymentInitData
import paymentdata.PaymentStoreData
import app.screen.compose.DataState
import app.support.SessionCookieFinder
import app.compose.slots.getCountryCodeOrDefault
import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Intermediate collector that keeps the session cookie from the init response,
 * then submits the payment details and forwards the results downstream.
 */
internal class PaymentInitCollector(
    private val downstream: FlowCollector<Resource<PaymentStoreData>>,
    private val cookies: Ref.ObjectRef<String?>,
    private val repository: PaymentInitRepository,
    private val payment: Payment,
    private val accountNumber: String,
    private val referenceId: String,
    private val returnUrl: String
) : FlowCollector<Resource<PaymentInitData>> {

    /**
     * A value with null data emits nothing; only the branch matching its single dataState runs.
     */
    override suspend fun emit(value: Resource<PaymentInitData>) {
        if (value.data?.dataState === DataState.LOADING) {
            val loadingData = PaymentStoreData().apply {
                dataState = DataState.LOADING
            }
            downstream.emit(Resource.Loading(loadingData))
        }

        if (value.data?.dataState === DataState.SUCCESS) {
            // Header lookup gives null when the response has no headers, in which case the cookie
            // is set to an empty string.
            val setCookies = value.headers?.values("Set-Cookie")
            // The cookie is written before the submit call uses it. Any other holder of the same
            // Ref, such as a later authorization step, sees this value.
            cookies.element = if (setCookies != null) {
                SessionCookieFinder.findSessionCookie(setCookies)
            } else {
                ""
            }

            // The transaction id is sent as an empty string if missing, but callbackHandler gets
            // it as it is and may be null. storePaymentMethod is false when options is null.
            val submitFlow = repository.gateway.submitPayment(
                value.data?.paymentInitializationResponse?.transactionId.orEmpty(),
                cookies.element,
                Payment(
                    type = payment.type,
                    options = Options(
                        callbackHandler = value.data?.paymentInitializationResponse?.transactionId,
                        widgetId = "cpcWidget",
                        isCodBillingAddress = true,
                        upsResidentialAddrInd = "CPC",
                        storePaymentMethod = payment.options?.storePaymentMethod ?: false,
                        billingAccountNumber = accountNumber,
                        paymentReferenceId = referenceId,
                        defaultPaymentMethod = if (payment.options?.defaultPaymentMethod == true) {
                            // The == true check means options is non-null here and this value is
                            // true.
                            payment.options!!.defaultPaymentMethod
                        } else {
                            // When options is null or its flag is not true, makeDefault decides
                            // instead, while makeDefault on the submitted Payment is always false.
                            payment.makeDefault
                        }
                    ),
                    cardNumber = payment.cardNumber,
                    cvv = payment.cvv,
                    expiryMonth = payment.expiryMonth,
                    expiryYear = payment.expiryYear,
                    cardType = payment.cardType,
                    chargeTypeCode = payment.chargeTypeCode,
                    paymentMediaTypeCode = payment.paymentMediaTypeCode,
                    countryCode = getCountryCodeOrDefault(payment),
                    key = payment.key,
                    returnUrl = returnUrl,
                    makeDefault = false,
                    billingAddress = payment.billingAddress,
                    email = payment.email,
                    loadedPaymentProfile = payment.loadedPaymentProfile,
                    upsAccountNumber = payment.upsAccountNumber,
                    billingAgreementId = payment.billingAgreementId,
                    payerId = payment.payerId,
                    accountName = payment.accountName,
                    wwcr = payment.wwcr
                )
            )

            // Forward every emission of the submit flow downstream
            submitFlow.collect(PaymentInitForwarder(downstream))
        }

        // Only the response code reaches the error; unlike the authorization step, no message,
        // error code or response data is passed on.
        if (value.data?.dataState === DataState.ERROR) {
            val errorData = PaymentStoreData().apply {
                dataState = DataState.ERROR
            }
            downstream.emit(
                Resource.Error(
                    value.responseCode,
                    errorData
                )
            )
        }
    }
}
