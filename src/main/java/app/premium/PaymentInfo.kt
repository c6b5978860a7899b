/*
 * Carries a payment method as one flat object mapped by Jackson, holding card fields, account
 * fields, PayPal agreement identifiers and a nested billing address. Each property reads and
 * writes the JSON key of the same name. Every property has a default, so the class can be built
 * with no arguments.
 */
package app.premium

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.model.BillingAddress

/**
 * Every property except billingAddress is nullable, so readers must handle null as well as the
 * empty-string or false defaults. billingAddress is non-null, and its default creates a new
 * BillingAddress for each instance.
 */
data class PaymentInfo(
    @JsonProperty("paymentType")
    val paymentType: String? = "",
    @JsonProperty("accountNumber")
    val accountNumber: String? = "",
    @JsonProperty("accountCountry")
    val accountCountry: String? = "",
    @JsonProperty("selectedPaymentCard")
    val selectedPaymentCard: String? = "",
    @JsonProperty("verificationCode")
    val verificationCode: String? = "",
    @JsonProperty("cvc")
    val cvc: String? = "",
    @JsonProperty("expirationYear")
    val expirationYear: String? = "",
    @JsonProperty("expirationMonth")
    val expirationMonth: String? = "",
    @JsonProperty("sccn")
    val sccn: String? = "",
    @JsonProperty("tokenizedCardNumber")
    val tokenizedCardNumber: String? = "",
    @JsonProperty("useDeliveryAddress")
    val useDeliveryAddress: Boolean? = false,
    @JsonProperty("paypalBillingAgreementID")
    val paypalBillingAgreementID: String? = "",
    @JsonProperty("paypalPayerID")
    val paypalPayerID: String? = "",
    @JsonProperty("billingAddress")
    val billingAddress: BillingAddress = BillingAddress()
)
