/*
 * Carries one payment method's details for JSON exchange: account fields, PayPal identifiers, card
 * fields and an optional billing address. Jackson annotations map each property to a fixed JSON
 * key. Although this is a data class, equals, hashCode and toString are declared explicitly, which
 * stops the compiler from generating them. copy and the component functions are still generated.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown, keys in incoming JSON that match no property are skipped instead of causing
 * an error. NON_EMPTY leaves out null and empty-string values when writing JSON, so the ""
 * defaults and a null billingAddress are not written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PaymentDetail(
    @field:JsonProperty("paymentType")
    val paymentType: String? = "",
    @field:JsonProperty("upsAccountNumber")
    val upsAccountNumber: String? = "",
    @field:JsonProperty("upsAccountCountry")
    val upsAccountCountry: String? = "",
    @field:JsonProperty("upsAccountName")
    val upsAccountName: String? = "",
    @field:JsonProperty("upsAccountZipCode")
    val upsAccountZipCode: String? = "",
    @field:JsonProperty("paypalPayerId")
    val paypalPayerId: String? = "",
    @field:JsonProperty("paypalBillingAgreementId")
    val paypalBillingAgreementId: String? = "",
    @field:JsonProperty("guidCode")
    val guidCode: String? = "",
    @field:JsonProperty("cardType")
    val cardType: String? = "",
    @field:JsonProperty("tokenizedCardNumber")
    val tokenizedCardNumber: String? = "",
    @field:JsonProperty("cvc")
    val cvc: String? = "",
    @field:JsonProperty("cardExpirationYear")
    val cardExpirationYear: String? = "",
    @field:JsonProperty("cardExpirationMonth")
    val cardExpirationMonth: String? = "",
    @field:JsonProperty("newPaymentCard")
    val newPaymentCard: Boolean? = false,
    @field:JsonProperty("billingAddress")
    val billingAddress: BillAddress? = null
) {
    /**
     * Compares all fifteen constructor properties in declaration order, matching what a generated
     * data class equals would check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A smart cast after this check lets the lines below read other's properties directly.
        if (other !is PaymentDetail) return false

        // Each != returns false at the first mismatch. Two nulls count as equal, but null and ""
        // do not.
        if (paymentType != other.paymentType) return false
        if (upsAccountNumber != other.upsAccountNumber) return false
        if (upsAccountCountry != other.upsAccountCountry) return false
        if (upsAccountName != other.upsAccountName) return false
        if (upsAccountZipCode != other.upsAccountZipCode) return false
        if (paypalPayerId != other.paypalPayerId) return false
        if (paypalBillingAgreementId != other.paypalBillingAgreementId) return false
        if (guidCode != other.guidCode) return false
        if (cardType != other.cardType) return false
        if (tokenizedCardNumber != other.tokenizedCardNumber) return false
        if (cvc != other.cvc) return false
        if (cardExpirationYear != other.cardExpirationYear) return false
        if (cardExpirationMonth != other.cardExpirationMonth) return false
        if (newPaymentCard != other.newPaymentCard) return false
        if (billingAddress != other.billingAddress) return false

        // Reached only when every property matched.
        return true
    }

    /**
     * Combines the properties with the same 31 multiplier and in the same order as equals. For
     * example, paymentType = null gives 0, and then upsAccountNumber = "" gives 31 * 0 + 0 = 0. So
     * null and "" hash the same, and only equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = paymentType?.hashCode() ?: 0
        result = 31 * result + (upsAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (upsAccountCountry?.hashCode() ?: 0)
        result = 31 * result + (upsAccountName?.hashCode() ?: 0)
        result = 31 * result + (upsAccountZipCode?.hashCode() ?: 0)
        result = 31 * result + (paypalPayerId?.hashCode() ?: 0)
        result = 31 * result + (paypalBillingAgreementId?.hashCode() ?: 0)
        result = 31 * result + (guidCode?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (tokenizedCardNumber?.hashCode() ?: 0)
        result = 31 * result + (cvc?.hashCode() ?: 0)
        result = 31 * result + (cardExpirationYear?.hashCode() ?: 0)
        result = 31 * result + (cardExpirationMonth?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false; a null flag adds 0.
        result = 31 * result + (newPaymentCard?.hashCode() ?: 0)
        // The billing address contributes its own hashCode, or 0 when absent.
        result = 31 * result + (billingAddress?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property by name in declaration order. The billing address is printed through
     * its own toString.
     */
    override fun toString(): String {
        return "PaymentDetail(paymentType=$paymentType, upsAccountNumber=$upsAccountNumber, upsAccountCountry=$upsAccountCountry, upsAccountName=$upsAccountName, upsAccountZipCode=$upsAccountZipCode, paypalPayerId=$paypalPayerId, paypalBillingAgreementId=$paypalBillingAgreementId, guidCode=$guidCode, cardType=$cardType, tokenizedCardNumber=$tokenizedCardNumber, cvc=$cvc, cardExpirationYear=$cardExpirationYear, cardExpirationMonth=$cardExpirationMonth, newPaymentCard=$newPaymentCard, billingAddress=$billingAddress)"
    }
}
