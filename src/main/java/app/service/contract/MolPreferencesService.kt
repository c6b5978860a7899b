package app.service.contract

import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import kotlinx.coroutines.flow.Flow as s_2

interface MolPreferencesService {
    /**
     * The session comes first in the parameters, unlike most contracts here.
     */
    fun submitMolPreferences(userSession: String, request: MOLWSPreferencesSubmissionRequest): s_2<*>
}
