/*
 * Holds loading and error flags, an error code and a response, defaulting to idle with a
 * default-constructed response.
 */
package com.galberio.mobile.android.tracking.home.model

import com.galberio.mobile.android.tracking.trackingdetails.model.FMDLocationResponse

data class ToMeFMDState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val fmdResponse: FMDLocationResponse? = FMDLocationResponse()
) {
}
