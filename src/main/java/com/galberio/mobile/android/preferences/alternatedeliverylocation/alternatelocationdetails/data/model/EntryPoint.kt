package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

/**
 * The flow that opened the location list and details: the alternate delivery location
 * preference, or a delivery hold that redirects packages to a location.
 */
enum class EntryPoint {
    ADL,
    DELIVERY_HOLD,
}
