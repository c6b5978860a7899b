package payment2

import app.compose.slots.getCountryCodeOrDefault
import app.screen.compose.DataState
import paymentdata.GooglePayAuthData
import paymentdata.PaymentStoreData
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.gpay.model.DigitalWalletAuthRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collection Job: collects a PaymentStoreData source flow and forwards each Resource<PaymentStoreData>
 * into an inner collector. On SUCCESS, computes the argument value, fires the authenticate call on
 * [authRepository], and delegates the resulting flow into the outer collector, bridging Resource<PaymentStoreData>
 * to Resource<GooglePayAuthData>.
 *
 * On LOADING and ERROR, emits the corresponding Resource<GooglePayAuthData> state directly to the outer collector.
 */
class GooglePayAuthCollectionJob(
    private val sourceFlow: Flow<Resource<PaymentStoreData>>,
    private val amount: Double,
    private val authRepository: GooglePayAuthRepository,
    private val cookieRef: Ref.ObjectRef<String>,
    private val payment: Payment,
    private val customerId: String,
) {
    /**
     * Suspends until the source flow and every authenticate flow started from it have completed.
     */
    suspend fun collectInto(outer: FlowCollector<Resource<GooglePayAuthData>>) {
        sourceFlow.collect(
            GooglePayAuthResultCollector(outer, amount, authRepository, cookieRef, payment, customerId)
        )
    }

    /**
     * Inner FlowCollector: on SUCCESS, fires the authenticate call and forwards each
     * Resource<GooglePayAuthData> to [outer]. On LOADING and ERROR, emits directly.
     */
    private class GooglePayAuthResultCollector(
        private val outer: FlowCollector<Resource<GooglePayAuthData>>,
        private val amount: Double,
        private val authRepository: GooglePayAuthRepository,
        private val cookieRef: Ref.ObjectRef<String>,
        private val payment: Payment,
        private val customerId: String,
    ) : FlowCollector<Resource<PaymentStoreData>> {

        override suspend fun emit(value: Resource<PaymentStoreData>) {
            // LOADING is re-wrapped as GooglePayAuthData, because the outer flow carries a
            // different type.
            if (value.getData()?.getDataState() === DataState.LOADING) {
                val load = GooglePayAuthData()
                load.setDataState(DataState.LOADING)
                outer.emit(Resource.Loading(load))
            }
            // Uses the cookie the earlier payment-init step left in cookieRef.
            if (value.getData()?.getDataState() === DataState.SUCCESS) {
                val amountStr = amount.toString()
                val authFlow = authRepository.authenticateDigitalWallet(
                    value.getData()?.getResponse()?.let { it.getMeta()?.getTransactionId() } ?: "",
                    cookieRef.element,
                    DigitalWalletAuthRequest(
                        // The amount is sent in minor units (cents): 12.5 becomes 1250, and
                        // scientific notation such as 1.0E7 is parsed too.
                        amount = amountStr.toBigDecimal().movePointRight(2).toLong(),
                        mobileSessionID = customerId,
                        avsCode = "",
                        countryID = getCountryCodeOrDefault(payment),
                        integPreAuthUserInd = "",
                        integPreAuthReq = true,
                        protectedMessage = payment.googlePayToken,
                    )
                )
                // Suspends this emit until the authenticate flow completes.
                authFlow.collect(GooglePayAuthForwarder(outer))
            }
            if (value.getData()?.getDataState() === DataState.ERROR) {
                val err = GooglePayAuthData()
                err.setDataState(DataState.ERROR)
                err.setResponse(value.getData()?.getResponse())
                // Unlike the payment-init step, this keeps the response, message and error code.
                outer.emit(Resource.Error(value.getResponseCode(), err, value.getMessage(), value.getErrorCode()))
            }
        }
    }
}
