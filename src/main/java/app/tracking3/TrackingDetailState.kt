/*
 * Bundles error, loading and saved-nickname flags with the loaded tracking details model in one
 * immutable value.
 */
package app.tracking3

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel

/**
 * Defaults mean no error, no loading, an empty errorCode rather than null, and no response yet.
 */
data class TrackingDetailState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val nicknameSaved: Boolean = false,
    val trackingDetailsResponse: TrackingDetailsModel? = null,
    val isSysaTorEnabled:Boolean = false,
)
