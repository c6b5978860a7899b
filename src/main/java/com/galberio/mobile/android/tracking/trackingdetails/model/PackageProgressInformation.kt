/*
 * Plain holder of status, timestamp and location strings, with no defaults.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

data class PackageProgressInformation(
    val status: String,
    val timestamp: String,
    val location: String
)
