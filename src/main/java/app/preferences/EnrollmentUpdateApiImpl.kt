/*
 * Backs EnrollmentUpdateApi with ReactivationService. updateEnrollment returns the flow from
 * updateEnrollmentAlerts as it is, and the interface's default execute reaches the same call
 * through updateEnrollment.
 */
package app.preferences

import app.service.contract.ReactivationService
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class EnrollmentUpdateApiImpl(
    private val delegate: ReactivationService
) : EnrollmentUpdateApi {
    override fun updateEnrollment(
        request: EnrollmentAlertRequest
    ): Flow<Resource<EnrollmentUpdatesResponse>> =
        delegate.updateEnrollmentAlerts(request)
}
