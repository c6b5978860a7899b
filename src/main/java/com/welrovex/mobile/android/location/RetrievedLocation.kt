package com.welrovex.mobile.android.location

import android.location.Location

/**
 * Represents a retrieved location
 */
internal data class RetrievedLocation(
    val location: Location
) : LocationResult()
