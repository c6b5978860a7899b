/*
 * Holds loading and error flags, error details and an optional location response, each with a
 * default.
 */
package app.pickup5

import app.pickup4.PickUpUPSLocationData

data class PickUpUPSLocationSuccessState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val errorCode: String? = "",
    val errorMessage: String? = null,
    val getUPSLocationResponse: PickUpUPSLocationData? = null,
)
