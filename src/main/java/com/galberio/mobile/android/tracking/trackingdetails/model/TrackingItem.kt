/*
 * Holds one tracked shipment's data; only id must be passed, since every other field has a
 * default.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import java.util.Calendar

/**
 * Both timestamps default to the moment each item is constructed.
 */
data class TrackingItem(
    val id: String,
    val trackingNumber: String = "",
    val statusDescription: String = "",
    val deliveryStatus: String = "",
    val nickname: String = "",
    val deliveryStatusCode: String = "",
    val currentStatus: String = "",
    val timeStamp: String = Calendar.getInstance().time.toString(),
    val lastUpdatedTimeStamp: Long? = System.currentTimeMillis(),
)
