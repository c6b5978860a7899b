/*
 * Implements PreferencesLoader by forwarding the enrollment number to
 * ReactivationService.getMembershipStatus and returning that flow unchanged.
 */
package app.preferences

import app.service.contract.ReactivationService
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class PreferencesLoaderImpl(
    private val repository: ReactivationService
) : PreferencesLoader {

    override fun invoke(enrollmentNumber: String): Flow<Resource<PreferencesDataModel>> =
        repository.getMembershipStatus(enrollmentNumber)
}
