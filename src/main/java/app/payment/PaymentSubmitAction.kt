/*
 * Submit action for a Google Pay checkout. It reads the Google Pay response held in the checkout
 * state and builds an APM Payment from the billing address and token. It then hands that Payment,
 * the promo code, the user ID, a session payload, the amount and the display name to
 * onSubmitPayment.
 */
package app.payment

import app.checkout3.CheckoutState
import app.checkout3.DeliveryCallbacks
import app.googlepay2.GooglePayRequests
import app.shipping.label.buildPayloadJson
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.AppSessionHolder as SessionHolder
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import com.galberio.mobile.android.payment.checkout.model.Options
import com.galberio.mobile.android.payment.checkout.model.Payment

class PaymentSubmitAction(
    private val viewModel: CheckoutState,
    private val displayName: String?,
    private val submitter: DeliveryCallbacks,
    private val userPreference: UserDataPreference,
    private val amount: String?
) : () -> Unit {
    override fun invoke() {
        // The response's billing address and token may be null; every address field then becomes
        // null rather than failing.
        val billingAddress = with(viewModel.googlePayResponse.value) {
            paymentMethodData?.info?.billingAddress
        }
        val token =
            viewModel.googlePayResponse.value.paymentMethodData?.tokenizationData?.token

        // A fixed code is used when the configuration has no cpcMobileDefault.
        val promoCode = viewModel.configuration.cpcMobileDefault ?: "LHhcaZ4MXpab4wIP"
        val tenders = GooglePayRequests.authMethods
        // Splits the single billing name into the first and last names the BillingAddress needs.
        val personalInfo = GooglePayRequests.parseName(billingAddress?.name)
        val option = Options(promoCode = promoCode)
        val billingPayment = Payment()
        // Starts from a default Payment and overrides only the fields listed, so every other field
        // keeps its default.
        val billingInfo =
            billingPayment.copy(
                billingAddress = BillingAddress(
                    firstName = personalInfo.firstName,
                    lastName = personalInfo.lastName,
                    country = billingAddress?.countryCode,
                    addrLine1 = billingAddress?.address1,
                    addrLine2 = billingAddress?.address2,
                    addrLine3 = billingAddress?.address3,
                    city = billingAddress?.locality,
                    state = billingAddress?.administrativeArea,
                    zip = billingAddress?.postalCode,
                ),
                type = "APM",
                options = option.copy(
                    currencyCode = AppConfig.localeTag,
                    countryCode = LocaleConfig.LocaleResolver.parseLocale(
                        AppConfig.localeTag
                    ).country,
                    sentinel = displayName ?: ""
                ),
                consigneeFirstName = "30",
                commodityID = "97",
                paymentToken = token
            )
        // amount is parsed as a Double, so "12.50" becomes 12.5. A null amount becomes 0.0, but a
        // non-numeric string throws NumberFormatException. A null displayName is sent as an empty
        // string.
        submitter.onSubmitPayment(
            promoCode,
            userPreference.upsUserID,
            buildPayloadJson(
                SessionHolder.getInstance().sessionValue,
                UpsApp.emptyString
            ),
            amount?.toDouble() ?: 0.0,
            displayName ?: "",
            billingInfo
        )
    }
}
