/*
 * Contract that submits a preferences request together with a session string; the request is
 * nullable, and results come as Resource-wrapped BrineRenResponse values.
 */
package app.service.contract

import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse

interface MolPreferencesService {
    fun submitMolPreferences(userSession: String, request: MOLWSPreferencesSubmissionRequest?): Flow<Resource<BrineRenResponse>>
}
