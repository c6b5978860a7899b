/*
 * Immutable state for a map screen that shows a driver position and a destination, along with
 * loading and error flags and the Compose map settings. hasValidFmdData is recomputed on each
 * read, so a copy that changes either coordinate keeps it in step.
 */
package com.galberio.mobile.android.tracking.home.model

import com.google.android.gms.maps.GoogleMapOptions
import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLatLong
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/**
 * Every field has a default, so ToMeFMDUserState() is a blank state that is not loading; stopCount
 * defaults to an empty string but may still be set to null.
 */
data class ToMeFMDUserState(
    val isLoading: Boolean = false,
    val errorCode: String? = null,
    val driverCoordinates: FMDLatLong? = null,
    val destinationCoordinates: FMDLatLong? = null,
    val mapProperties: MapProperties = MapProperties(),
    val mapUiSettings: MapUiSettings = MapUiSettings(),
    val googleMapOptions: GoogleMapOptions = GoogleMapOptions(),
    val stopCount: String? = ""
) {
    // True when both driver and destination coordinates are present
    val hasValidFmdData: Boolean
        get() = driverCoordinates != null && destinationCoordinates != null
}
