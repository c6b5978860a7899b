/*
 * Wraps a single string as one address line value.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

data class AddressLine(
        val string: String
)
