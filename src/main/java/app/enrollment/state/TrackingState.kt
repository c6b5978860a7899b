package app.enrollment.state

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel

/**
 * Like the email state, errors show only through the message and code fields, since there is no
 * error flag.
 */
data class TrackingState(
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val trackingDetailsResponse: TrackingDetailsModel? = null,
    /** Whether a user is signed in, as the add-address screen's dialogs need to know. */
    val loggedIn: Boolean = false,
)
