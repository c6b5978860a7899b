/*
 * Defines tracking-details events; its one case asks to update a shipment's driver-release
 * authorization for a tracking number.
 */
package com.galberio.mobile.android.tracking.event

import androidx.annotation.Keep

@Keep
sealed class TrackingDetailsEvent {
    data class UpdateShipmentReleaseAuthorization(
        val trackingNumber: String,
        val allowDriverRelease: String,
        val authorizationsWaivedForASR: Boolean,
    ) : TrackingDetailsEvent()
}
