/*
 * Declares one call that takes an enrollment number, vacation number and locale and returns a flow
 * of resource-wrapped success states.
 */
package app.obbedor

import app.core.SaveObbeDorSuccessState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface EnrollmentDataSource {
    fun fetchEnrollment(
        enrollmentNumber: String,
        vacationNumber: String,
        locale: String
    ): Flow<Resource<SaveObbeDorSuccessState>>
}
