/*
 * Serves enrollment history by delegating to the service's validateAddressFields and returning its
 * Flow unchanged.
 */
package enrollment.history

import app.dallenor.state.DalleNorOptionsResponseHolder
import app.service.contract.AddressValidationService
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class EnrollmentHistoryUseCaseImpl(val enrollmentApi: AddressValidationService) :
    EnrollmentHistoryUseCase {
    override fun fetchEnrollmentHistory(
        startDate: String,
        endDate: String,
        locale: String,
        enrollmentNumber: String
    ): Flow<Resource<DalleNorOptionsResponseHolder>> {
        // The argument order differs from this method's own parameters, with locale first, so
        // reordering either signature changes which value goes where.
        return enrollmentApi.validateAddressFields(
            locale,
            startDate,
            endDate,
            enrollmentNumber
        )
    }
}
