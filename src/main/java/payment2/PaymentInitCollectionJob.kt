package payment2

import app.screen.compose.DataState
import app.support.SessionCookieFinder
import paymentdata.PaymentInitData
import paymentdata.PaymentStoreData
import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collection Job: collects a PaymentInit source flow and forwards each Resource<PaymentInitData>
 * into an inner collector. Captures the Set-Cookie header, writes the session cookie into
 * [cookieRef] on SUCCESS, immediately submits the payment via [services], and delegates
 * the resulting flow of PaymentStoreData into the outer collector.
 *
 * On LOADING and ERROR, emits the corresponding Resource state directly to the outer collector.
 */
class PaymentInitCollectionJob(
    private val sourceFlow: Flow<Resource<PaymentInitData>>,
    private val cookieRef: Ref.ObjectRef<String>,
    private val services: CheckoutRepositoryImpl,
    private val returnUrl: String,
    private val cancelUrl: String?,
    private val payment: Payment,
    private val paymentCode: String,
) {
    /**
     * Suspends until the source flow completes, including any nested submit flow.
     */
    suspend fun collectInto(outer: FlowCollector<Resource<PaymentStoreData>>) {
        sourceFlow.collect(
            PaymentInitResultCollector(outer, cookieRef, services, returnUrl, cancelUrl, payment, paymentCode)
        )
    }

    /**
     * Inner FlowCollector: captures the session cookie from the PaymentInit response headers,
     * submits the payment via [services], and forwards each PaymentStoreData to [outer].
     */
    private class PaymentInitResultCollector(
        private val outer: FlowCollector<Resource<PaymentStoreData>>,
        private val cookieRef: Ref.ObjectRef<String>,
        private val services: CheckoutRepositoryImpl,
        private val returnUrl: String,
        private val cancelUrl: String?,
        private val payment: Payment,
        private val paymentCode: String,
    ) : FlowCollector<Resource<PaymentInitData>> {

        override suspend fun emit(value: Resource<PaymentInitData>) {
            // LOADING is re-wrapped as a fresh PaymentStoreData, because the outer flow carries a
            // different data type.
            if (value.getData()?.getDataState() === DataState.LOADING) {
                val load = PaymentStoreData()
                load.setDataState(DataState.LOADING)
                outer.emit(Resource.Loading(load))
            }
            // The three checks are separate ifs, but a value has one state, so at most one branch
            // runs.
            if (value.getData()?.getDataState() === DataState.SUCCESS) {
                val headers = value.getHeaders()
                val rawCookies = headers?.values("Set-Cookie")
                // Stored in the shared ref so later steps can send the same session cookie;
                // becomes "" when the headers or Set-Cookie values are absent.
                cookieRef.element = if (headers != null && rawCookies != null) {
                    SessionCookieFinder.findSessionCookie(rawCookies)
                } else {
                    ""
                }
                // A missing transaction id becomes "", so the submit still runs with an empty id.
                val submitFlow = services.dataService.submitPayment(
                    value.getData()?.getResponse()?.getTransactionId() ?: "",
                    cookieRef.element,
                    Payment(
                        payment.billingAddress,
                        Options(
                            orderSummaryPaymentId = value.getData()?.getResponse()?.getTransactionId(),
                            paymentProcess = "CPC",
                            widgetType = "cpcWidget",
                            returnUrl = returnUrl,
                            initializePCBID = true,
                            cancelUrl = cancelUrl,
                        ),
                        type = payment.type,
                        isDefault = false,
                        paymentMediaTypeCode = payment.paymentMediaTypeCode,
                        chargeType = payment.chargeTypeCode,
                        paymentCode = paymentCode,
                    )
                )
                // Suspends this emit until the submit flow finishes, so later source values wait
                // behind it.
                submitFlow.collect(PaymentStoreForwarder(outer))
            }
            // Only the response code is carried over into the error; the message and error code
            // are not.
            if (value.getData()?.getDataState() === DataState.ERROR) {
                val err = PaymentStoreData()
                err.setDataState(DataState.ERROR)
                outer.emit(Resource.Error(value.getResponseCode(), err))
            }
        }
    }
}
