/*
 * Plain holder of shipment values, each a non-null String that defaults to empty, with no JSON or
 * Parcel handling.
 */
package com.galberio.mobile.android.claims.details.model

data class ShipmentInfo(
    val trackingNumber: String = "",
    val shipDate: String = "",
    val deliveryDate: String = "",
    val weight: String = "",
    val upsAccountNumber: String = "",
    val shipFrom: String = "",
    val shipTo: String = "",
    val returnTo: String = ""
)
