/*
 * Maps a Payment onto the SavedCardModel used by the card list, in two variants: a short one and
 * one that also carries billing and charge details. Both derive the expired, expiring-soon and
 * combined expiry values from the same month and year pair.
 */
@file:JvmName("PaymentKt")

package com.galberio.mobile.android.payment.checkout.model

import app.compose.slots.isExpired
import app.compose.slots.isExpiringSoon
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import expiry.ExpiryFormat

/**
 * Extension: Payment → SavedCardModel.
 */
fun Payment.toSavedCard(): SavedCardModel {
    // Null card number, display number, key and email become empty strings, and a missing type
    // becomes "00". The type is read from the Payment's type field.
    return SavedCardModel(
        cardNumber = this.cardNumber ?: "",
        cardDisplayNumber = this.displayableCardNumber ?: "",
        type = this.type ?: "00",
        isExpired = isExpired(this.expiryMonth, this.expiryYear),
        isExpiringSoon = isExpiringSoon(this.expiryMonth, this.expiryYear),
        expiryDate = ExpiryFormat.combine(this.expiryMonth, this.expiryYear),
        isDefault = this.default,
        key = this.key ?: "",
        email = this.email ?: ""
    )
}

/**
 * Convert Payment to SavedCardModel, keeping the billing address, expiry parts,
 * CVV and charge codes.
 */
fun Payment.toSavedCardWithBilling(): SavedCardModel {
    // Unlike toSavedCard, the type comes from cardType. Expiry parts fall back to empty strings,
    // while billingAddress, cvv, cardType and both codes are passed through unchanged.
    return SavedCardModel(
        cardNumber = this.cardNumber ?: "",
        cardDisplayNumber = this.displayableCardNumber ?: "",
        type = this.cardType ?: "00",
        isExpired = isExpired(this.expiryMonth, this.expiryYear),
        isExpiringSoon = isExpiringSoon(this.expiryMonth, this.expiryYear),
        expiryDate = ExpiryFormat.combine(this.expiryMonth, this.expiryYear),
        expiryMonth = this.expiryMonth ?: "",
        expiryYear = this.expiryYear ?: "",
        isDefault = this.default,
        billingAddress = this.billingAddress,
        key = this.key ?: "",
        cvv = this.cvv,
        cardType = this.cardType,
        chargeTypeCode = this.chargeTypeCode,
        paymentMediaTypeCode = this.paymentMediaTypeCode
    )
}
