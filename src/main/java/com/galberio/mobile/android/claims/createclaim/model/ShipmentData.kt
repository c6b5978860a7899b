package com.galberio.mobile.android.claims.createclaim.model

/** Shipment snapshot captured for claim creation. */
data class ShipmentData(
    val shipDate: String? = null,
    val trackingNumber: String? = null,
    val totalWeight: String? = null,
    val totalWeightUnit: String? = null,
    val packageWeight: String? = null,
    val packageWeightUnit: String? = null,
    val packageDelivered: Boolean = false,
    val declaredAmountCurrency: String? = null,
    val declaredAmountValue: String? = null,
    val isMultiPieceTracking: Boolean = false,
    val isHeavyGoods: Boolean = false,
    val serviceName: String? = null
)
