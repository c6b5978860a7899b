/*
 * Holds tracking inputs; each field defaults to empty, so EvvaRenInitialValue() needs no
 * arguments.
 */
package app.usps.tracking

import com.galberio.mobile.android.tracking.trackingdetails.model.Activity

data class EvvaRenInitialValue(
    val trackingNumber: String = "",
    val mailingDate: String = "",
    val destinationZipCode: String = "",
    val upsTrackingEvents: List<Activity> = emptyList(),
)
