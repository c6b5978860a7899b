package com.galberio.mobile.android.payment.reviewandpay.model

/**
 * A step of the shipment that still needs the user's input; stored and restored by name.
 */
enum class ShipPackageIncompleteItemTypes {
    SHIP_FROM,
    SHIP_TO,
    REVIEW_AND_PAY
}
