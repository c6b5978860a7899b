/*
 * Implements the enrollment contract by passing each fetch to the verification code service, so
 * fetching an enrollment sends a verification code.
 */
package app.obbedor

import app.core.SaveObbeDorSuccessState
import app.service.contract.VerificationCodeService
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class EnrollmentDataSourceImpl(
    private val dataSource: VerificationCodeService
) : EnrollmentDataSource {
    /**
     * The arguments go through in the same order, and the service's flow is returned without
     * mapping or error handling.
     */
    override fun fetchEnrollment(
        enrollmentNumber: String,
        vacationNumber: String,
        locale: String
    ): Flow<Resource<SaveObbeDorSuccessState>> = dataSource.sendVerificationCode(enrollmentNumber, vacationNumber, locale)
}
