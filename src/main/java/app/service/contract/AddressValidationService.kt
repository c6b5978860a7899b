package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2
import com.galberio.mobile.android.util.Resource
import app.dallenor.state.DalleNorOptionsResponseHolder

interface AddressValidationService {
    /**
     * Returns an f0_2 stream for the four field values.
     */
    fun validateAddressFields(name: String, addr1: String, city: String, state: String): f0_2<Resource<DalleNorOptionsResponseHolder>>
}
