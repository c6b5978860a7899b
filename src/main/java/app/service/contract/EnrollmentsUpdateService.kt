package app.service.contract

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Updates enrollments and returns a Flow, unlike the FlowBuilder returned by fetchEnrollments.
 */
interface EnrollmentsUpdateService : UserSessionStore {

    fun updateEnrollments(request: EnrollmentsRequest): Flow<Resource<*>>

    /** The signed-in user's preferences (their enrollment's name, address and description). */
    suspend fun getPreferences(): com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
}
