package app.service.contract

import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
import app.dallenor.state.DalleNorOptionsResponseHolder

interface AddressValidationService {
    /**
     * Returns a Flow stream for the four field values.
     */
    fun validateAddressFields(name: String, addr1: String, city: String, state: String): Flow<Resource<DalleNorOptionsResponseHolder>>
}
