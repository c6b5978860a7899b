package app.enrollment.state

import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel

/**
 * One state holds two separate results, so either response may be present while the other is null.
 */
data class StartUpState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: String? = null,
    val responseCode: String? = null,
    val loginResponse: StartupModel? = null,
    val trackingDetailsResponse: TrackingDetailsModel? = null,
) {
    /** The start-up answer under the name the e-mail PIN screen reads it by. */
    val startupModel: StartupModel? get() = loginResponse
}
