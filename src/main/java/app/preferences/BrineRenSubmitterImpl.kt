/*
 * Implements BrineRenSubmitter by handing the enrollment number and request straight to
 * MolPreferencesService.submitMolPreferences, with no logic of its own.
 */
package app.preferences

import app.service.contract.MolPreferencesService
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class BrineRenSubmitterImpl(
    private val repository: MolPreferencesService
) : BrineRenSubmitter {
    /**
     * A null request goes through unchanged, and the service's flow is returned as it is.
     */
    override fun submitBrineRen(
        enrollmentNumber: String,
        brineRenRequest: MOLWSPreferencesSubmissionRequest?,
    ): Flow<Resource<BrineRenResponse>> =
        repository.submitMolPreferences(enrollmentNumber, brineRenRequest)
}
