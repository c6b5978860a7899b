/*
 * Declares the contract for sending a membership enrollment request and observing its Resource
 * results.
 */
package app.enrollment

import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface EnrollmentRepository {

    /**
     * The outcome arrives as a Flow of Resource values rather than a single return value.
     */
    fun enroll(enrollmentRequest: EnrollmentsRequest): Flow<Resource<EnrollmentResponse>>
}
