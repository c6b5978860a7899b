package com.galberio.mobile.android.payment.checkout.model

/**
 * The delivery change a checkout pays for; stored and restored by name.
 */
enum class ChangeDeliveryOptionType {
    NONE,
    CHANGE_DELIVERY_DATE,
    CHANGE_DELIVERY_WINDOW,
    DELIVER_TO_ANOTHER_ADDRESS,
    FUTURE_DELIVERY,
    NEW_DELIVERY_ADDRESS,
    PICKUP_AT_UPS_LOCATION,
    POST_OFFICE_AUTHORIZED_SHIPPER,
    SUREPOST_NEW_DELIVERY_ADDRESS,
    SUREPOST_UPGRADE
}
