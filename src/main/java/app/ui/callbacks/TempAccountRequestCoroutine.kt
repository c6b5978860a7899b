/*
 * Builds a temporary account request from a Payment and the view model's payment state, sends it
 * through the temp account repository and feeds the results to a TempAccountFlowCollector. The
 * request's shape depends on the payment type. Cards carry card number and expiry, PayPal carries
 * payer and billing agreement IDs, and APM carries only billing data. Any other type sends an
 * empty default request. Invoking the object as a coroutine-scope lambda just calls run.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import app.compose.slots.padTwoDigits
import app.support.UrlBuilder
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import com.galberio.mobile.android.payment.reviewandpay.model.TempAccountAddress
import com.galberio.mobile.android.payment.reviewandpay.model.TempAccountBillingAddress

class TempAccountRequestCoroutine(
    private val viewModel: WelviNixSubmitter,
    private val payment: Payment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Case-insensitive mapping for the media type passed with the request: Card gives
        // "creditcard", PayPal and APM give "apm", and anything else gives an empty string.
        val paymentMediaType = when {
            payment.type.equals("Card", ignoreCase = true) -> "creditcard"
            payment.type.equals("PAYPAL", ignoreCase = true) || payment.type.equals("APM", ignoreCase = true) -> "apm"
            else -> ""
        }
        val billing = payment.billingAddress
        val tempBillingAddress = TempAccountBillingAddress(
            address = TempAccountAddress(
                addressLine1 = billing?.addressLine1,
                city = billing?.city,
                stateProvince = billing?.state,
                countryCode = billing?.country,
                postalCode = billing?.postalCode
            ),
            contactName = UrlBuilder.fullName(billing?.firstName, billing?.lastName)
        )
        // With media type code "02" and a one-time card, the number comes from the first stored
        // payment. Otherwise the payment's own number is used, falling back to its sccn number
        // when empty; a null number stays null.
        val cardNumber = if (viewModel.selectedPaymentState.value.paymentMediaTypeCode == "02" && viewModel.paymentState.value.isOneTimeCard) {
            val payments = viewModel.paymentStoreState.value.data.paymentStoreResponse?.payments
            val storePayment = payments?.getOrNull(0)
            storePayment?.sccn?.cardNumber
        } else {
            payment.cardNumber?.ifEmpty { payment.sccn?.cardNumber }
        }
        val requestWithCard = if (payment.type.equals("Card", ignoreCase = true)) {
            GetTempAccountRequest(
                billingAddress = tempBillingAddress,
                companyOrName = UrlBuilder.fullName(billing?.firstName, billing?.lastName),
                cardType = payment.cardType,
                cardNumber = cardNumber,
                expirationMonth = padTwoDigits(payment.expiryMonth),
                expirationYear = payment.expiryYear,
                paymentMediaType = payment.paymentMediaTypeCode
            )
        } else {
            null
        }
        // The PayPal and APM checks each replace the previous result only on a match, so a card
        // request or null passes through unchanged for other types.
        val requestWithPaypal = if (payment.type.equals("PAYPAL", ignoreCase = true)) {
            GetTempAccountRequest(
                billingAddress = tempBillingAddress,
                companyOrName = UrlBuilder.fullName(billing?.firstName, billing?.lastName),
                paymentMediaType = payment.paymentMediaTypeCode,
                payerID = payment.payerId,
                billingAgreementID = payment.billingAgreementId
            )
        } else {
            requestWithCard
        }
        val requestWithApm = if (payment.type.equals("APM", ignoreCase = true)) {
            GetTempAccountRequest(
                billingAddress = tempBillingAddress,
                companyOrName = UrlBuilder.fullName(billing?.firstName, billing?.lastName),
                paymentMediaType = payment.paymentMediaTypeCode
            )
        } else {
            requestWithPaypal
        }
        // A null result from the chain is replaced by a default GetTempAccountRequest before the
        // call.
        viewModel.tempAccountRepository
            .getTempAccount(requestWithApm ?: GetTempAccountRequest(), paymentMediaType)
            .collect(TempAccountFlowCollector(viewModel))
    }
}
