package com.galberio.mobile.android.payment.reviewandpay.model

/**
 * A step of the shipment that still needs the user's input; stored and restored by name.
 */
enum class ShipPackageIncompleteItemTypes {
    SHIP_FROM,
    SHIP_TO,
    REVIEW_AND_PAY;

    /** The step's title and help text (string resources), its number of items and its section. */
    var title: Int = 0
    var subtitle: Int = 0
    var itemsCount: Int = 0
    var section: Int = 0
}
