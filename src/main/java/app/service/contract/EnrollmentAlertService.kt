package app.service.contract

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import kotlinx.coroutines.flow.Flow as f0_2

interface EnrollmentAlertService : UserSessionStore {
    /**
     * Returns an f0_2 stream rather than the s_2 type most contracts here use.
     */
    fun updateEnrollmentAlert(request: EnrollmentAlertRequest): f0_2<*>
}
