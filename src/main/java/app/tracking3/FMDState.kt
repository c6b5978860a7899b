/*
 * Immutable state for an FMD request: error and loading flags, an error code and the response.
 */
package app.tracking3

import com.galberio.mobile.android.tracking.trackingdetails.model.FMDResponse as FmdResponse

data class FMDState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val fmdResponse: FmdResponse? = null
)
