/*
 * Exposes the delivery-hold options fetch as a flow. The auth repository makes the call, and the
 * data store supplies the token to EnrollmentRequestLambda.
 */
package app.delivery.hold

import app.auth2.AuthRepository
import app.dallenor.state.DalleNorOptionsResponseHolder
import app.service.contract.AddressValidationService
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EnrollmentRepository(
    val api: AuthRepository,
    val dataStore: DataStoreManager,
) : AddressValidationService {
    override fun validateAddressFields(
        locale: String,
        startDate: String,
        endDate: String,
        enrollmentNumber: String
    ): Flow<Resource<DalleNorOptionsResponseHolder>> {
        // Each collection starts a new EnrollmentLoader and a new call, and no catch is attached,
        // so failures reach the collector.
        return flow(
            EnrollmentLoader(
                repository = this,
                locale = locale,
                startDate = startDate,
                endDate = endDate,
                enrollmentNumber = enrollmentNumber
            )
        )
    }
}
