package trackingui

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel

/** What the tracking details screen shows: loading, the loaded details, or an error. */
data class TrackingUiState(
    val isLoading: Boolean = false,
    val trackingDetails: TrackingDetailsModel? = null,
    val errorCode: String? = null,
    val isError: Boolean = false,
)
