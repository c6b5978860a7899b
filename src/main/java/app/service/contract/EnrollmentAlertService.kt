package app.service.contract

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import kotlinx.coroutines.flow.Flow

interface EnrollmentAlertService : UserSessionStore {
    /**
     * Returns a Flow<*> stream rather than the typed Flow most contracts here use.
     */
    fun updateEnrollmentAlert(request: EnrollmentAlertRequest): Flow<*>
}
