package app.service.contract

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import kotlinx.coroutines.flow.Flow

interface EnrollmentAlertService : UserSessionStore {
    /**
     * Returns an Flow stream rather than the s_2 type most contracts here use.
     */
    fun updateEnrollmentAlert(request: EnrollmentAlertRequest): Flow<*>
}
