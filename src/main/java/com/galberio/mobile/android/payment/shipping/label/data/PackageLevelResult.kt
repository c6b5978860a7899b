/*
 * Pairs a tracking number with a Status, read from the TrackingNumber and Status keys.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A new instance gets a fresh empty Status, not null.
 */
data class PackageLevelResult(
    @field:JsonProperty("TrackingNumber") var trackingNumber: String? = null,
    @field:JsonProperty("Status") var status: Status? = Status()
)
