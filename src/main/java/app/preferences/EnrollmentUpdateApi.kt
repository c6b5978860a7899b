package app.preferences

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Sends an enrollment alert update and reports progress as a flow of resources.
 */
interface EnrollmentUpdateApi {
    fun updateEnrollment(request: EnrollmentAlertRequest): Flow<Resource<EnrollmentUpdatesResponse>>

    /** The name the preference view model's alert updates call it by. */
    fun execute(request: EnrollmentAlertRequest) = updateEnrollment(request)
}
