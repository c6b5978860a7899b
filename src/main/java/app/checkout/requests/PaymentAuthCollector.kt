/*
 * Turns each payment store result into a Google Pay authorization result for the downstream
 * collector. Loading and error states are mapped straight into GooglePayAuthData, while a
 * successful store starts the authorization call, and its results are forwarded through a
 * PaymentAuthForwarder. The cookie is read from a shared Ref, so it must be filled in before a
 * success value arrives.
 */
package app.checkout.requests

import paymentdata.GooglePayAuthData
import paymentdata.PaymentStoreData
import app.screen.compose.DataState
import app.compose.slots.getCountryCodeOrDefault
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentAuthorizationRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector that starts payment authorization after the payment store step.
 */
internal class PaymentAuthCollector(
    private val downstream: FlowCollector<Resource<GooglePayAuthData>>,
    private val repository: PaymentInitRepository,
    private val cookies: Ref.ObjectRef<String?>,
    private val payment: Payment,
    private val accountNumber: String,
    private val referenceId: String
) : FlowCollector<Resource<PaymentStoreData>> {

    /**
     * A value whose data is null matches none of the three checks and emits nothing; at most one
     * branch runs, since dataState holds a single value.
     */
    override suspend fun emit(storeValue: Resource<PaymentStoreData>) {
        if (storeValue.data?.dataState === DataState.LOADING) {
            // A fresh GooglePayAuthData carries only the loading state; no store fields are copied
            // across.
            val loadingData = GooglePayAuthData().apply {
                dataState = DataState.LOADING
            }
            downstream.emit(Resource.Loading(loadingData))
        }

        if (storeValue.data?.dataState === DataState.SUCCESS) {
            // An absent transaction id or a null cookie is sent as an empty string rather than
            // failing. The order id drops every dot, so "12.34.5" becomes "12345".
            val authFlow = repository.authorizationApi.authorizePayment(
                storeValue.data?.paymentStoreResponse?.meta?.transactionId.orEmpty(),
                cookies.element.orEmpty(),
                PaymentAuthorizationRequest(
                    // Order id is the account number without dots
                    if (accountNumber.contains(".")) accountNumber.replace(".", "") else accountNumber,
                    referenceId,
                    "",
                    getCountryCodeOrDefault(payment),
                    "",
                    false
                )
            )

            // collect suspends this emit until the authorization flow completes, so the next store
            // value is not handled before then.
            authFlow.collect(PaymentAuthForwarder(downstream))
        }

        if (storeValue.data?.dataState === DataState.ERROR) {
            val errorData = GooglePayAuthData().apply {
                dataState = DataState.ERROR
                // The store response is kept on the error data so that downstream code can inspect
                // what the store step returned.
                paymentStoreResponse = storeValue.data?.paymentStoreResponse
            }
            // Response code, message and error code are copied from the store result unchanged.
            downstream.emit(
                Resource.Error(
                    storeValue.responseCode,
                    errorData,
                    storeValue.message,
                    storeValue.errorCode
                )
            )
        }
    }
}
