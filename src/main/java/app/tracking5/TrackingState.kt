/*
 * Immutable UI state for tracking details: loading flag, optional error message and code, and
 * response.
 */
package app.tracking5

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel

data class TrackingState(
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val trackingDetailsResponse: TrackingDetailsModel? = null
)
