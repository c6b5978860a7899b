/*
 * Implements both loading paths with the single ReactivationService method updateMembershipStatus
 * and returns its flow directly.
 */
package app.preferences

import app.service.contract.ReactivationService
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class PreferencesByAddressLoaderImpl(
    private val repository: ReactivationService
) : PreferencesByAddressLoader {

    /**
     * This calls the same method with both arguments empty, so its result is whatever the service
     * returns for that input.
     */
    override fun invoke(): Flow<Resource<PreferencesDataModel>> =
        repository.updateMembershipStatus("", "")

    override fun loadByAddress(
        enrollmentNo: String,
        addressToken: String,
    ): Flow<Resource<PreferencesDataModel>> =
        repository.updateMembershipStatus(enrollmentNo, addressToken)
}
