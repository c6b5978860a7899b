package repository

import app.service.contract.EnrollmentAlertService
import app.service.contract.ReactivationService
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.last

/**
 * The e-mail alert view model's data: the signed-in user's stored session (the user data, this
 * device's push token) and the two saves of an enrollment's alerts, the alert form's own
 * ([updateEnrollmentAlert], waited for) and the one whose result the screens follow
 * ([updateEnrollmentAlerts]).
 */
class AlertRepository(
    private val alerts: EnrollmentAlertService,
    private val enrollments: ReactivationService,
) : UserSessionStore by alerts {
    /** Sends the alert form's save and answers its result (the service's last emission). */
    suspend fun updateEnrollmentAlert(enrollmentRequestAlertModel: EnrollmentAlertRequest): Resource<Any?> =
        alerts.updateEnrollmentAlert(enrollmentRequestAlertModel).last() as Resource<Any?>

    fun updateEnrollmentAlerts(request: EnrollmentAlertRequest) = enrollments.updateEnrollmentAlerts(request)
}
