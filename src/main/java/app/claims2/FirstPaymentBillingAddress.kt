package app.claims2

import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse

/**
 * The project's billing-address read under the name that its callers use (WelviNixPaymentViewModel,
 * callbacks/WelviNixRequestBuilder): the billing address of the first payment that a payment store
 * response holds. A response without payments throws, as the non-null chain it stands for does.
 */
object FirstPaymentBillingAddress {
    @JvmStatic
    fun of(response: PaymentStoreResponse): BillingAddress? = response.payments!!.first().billingAddress
}
