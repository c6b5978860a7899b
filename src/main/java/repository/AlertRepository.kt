package repository

import app.service.contract.EnrollmentAlertService
import app.service.contract.ReactivationService
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import kotlinx.coroutines.flow.collect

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
    suspend fun updateEnrollmentAlert(enrollmentRequestAlertModel: EnrollmentAlertRequest) {
        alerts.updateEnrollmentAlert(enrollmentRequestAlertModel).collect()
    }

    fun updateEnrollmentAlerts(request: EnrollmentAlertRequest) = enrollments.updateEnrollmentAlerts(request)
}
